package eu.velravan.playerandroid.Engine.shaderGen;

public class SpecularShaders {

    /**
     * Passes texture coordinates through and projects positions with the combined matrix.
     */
    public static final String SPECULAT_VERTEX_SHADER = " \n" +
            "\n" +
            "attribute vec4 vertexPosition; \n" +
            "attribute vec2 vertexTexCoord; \n" +
            "\n" +
            "varying vec2 texCoord; \n" +
            "\n" +
            "uniform mat4 modelViewProjectionMatrix; \n" +
            "\n" +
            "void main() \n" +
            "{ \n" +
            "   gl_Position = modelViewProjectionMatrix * vertexPosition; \n" +
            "   texCoord = vertexTexCoord; \n" +
            "} \n";

    /**
     * Lighting is ambient plus attenuated diffuse and specular; specular is zeroed when the
     * surface faces away from the light. The inverse-transpose of the model's 3x3 keeps normals
     * perpendicular under non-uniform scale. Attenuation is 1/(1+k·d²): k=0.1, d=2 gives 1/1.4 ≈
     * 0.71. The 1/2.2 gamma lifts linear 0.5 to about 0.73.
     */
    public static final String SPECULAR_FRAGMENT_SHADER =" \n" +
            "\n" +
            "uniform mat4 model; \n" +
            "uniform vec3 cameraPosition;\n" +   //camera position in worldspace
            "uniform sampler2D materialTex;\n" +
            "uniform float materialShininess;\n" +
            "uniform vec3 materialSpecularColor;\n" +
            "uniform struct Light {\n" +
            "    vec3 position;\n" +
            "    vec3 intensities; //a.k.a the color of the light\n" +
            "    float attenuation;\n" +
            "    float ambientCoefficient;\n" +
            "} light;\n" +
            "in vec2 fragTexCoord;\n" +
            "in vec3 fragNormal;\n" +
            "in vec3 fragVert;\n" +
            "void main() {\n" +
            "    vec3 normal = normalize(transpose(inverse(mat3(model))) * fragNormal);\n" +
            "    vec3 surfacePos = vec3(model * vec4(fragVert, 1));\n" +
            "    vec4 surfaceColor = texture(materialTex, fragTexCoord);\n" +
            "    vec3 surfaceToLight = normalize(light.position - surfacePos);\n" +
            "    vec3 surfaceToCamera = normalize(cameraPosition - surfacePos);\n" +
            "    //ambient\n" +
            "    vec3 ambient = light.ambientCoefficient * surfaceColor.rgb * light.intensities;\n" +
            "    //diffuse\n" +
            "    float diffuseCoefficient = max(0.0, dot(normal, surfaceToLight));\n" +
            "    vec3 diffuse = diffuseCoefficient * surfaceColor.rgb * light.intensities;\n" +
            "    //specular\n" +
            "    float specularCoefficient = 0.0;\n" +
            "    if(diffuseCoefficient > 0.0)\n" +
            "        specularCoefficient = pow(max(0.0, dot(surfaceToCamera, reflect(-surfaceToLight, normal))), materialShininess);\n" +
            "    vec3 specular = specularCoefficient * materialSpecularColor * light.intensities;\n" +
            "    //attenuation\n" +
            "    float distanceToLight = length(light.position - surfacePos);\n" +
            "    float attenuation = 1.0 / (1.0 + light.attenuation * pow(distanceToLight, 2));\n" +
            "    //linear color (color before gamma correction)\n" +
            "    vec3 linearColor = ambient + attenuation*(diffuse + specular);\n" +
            "    //final color (after gamma correction)\n" +
            "    vec3 gamma = vec3(1.0/2.2);\n" +
            "    gl_FragColor = vec4(pow(linearColor, gamma), surfaceColor.a);\n" +
            "}\n";

}

package eu.velravan.playerandroid.Engine.shaderGen;

public class SpecularShaders {

    /**
     * Passes texture coordinates, normals and model-space positions through and projects positions
     * with the combined matrix.
     */
    public static final String SPECULAR_VERTEX_SHADER = " \n" +
            "\n" +
            "attribute vec4 vertexPosition; \n" +
            "attribute vec3 vertexNormal; \n" +
            "attribute vec2 vertexTexCoord; \n" +
            "\n" +
            "varying vec2 fragTexCoord; \n" +
            "varying vec3 fragNormal; \n" +
            "varying vec3 fragVert; \n" +
            "\n" +
            "uniform mat4 modelViewProjectionMatrix; \n" +
            "\n" +
            "void main() \n" +
            "{ \n" +
            "   gl_Position = modelViewProjectionMatrix * vertexPosition; \n" +
            "   fragTexCoord = vertexTexCoord; \n" +
            "   fragNormal = vertexNormal; \n" +
            "   fragVert = vertexPosition.xyz; \n" +
            "} \n";

    /**
     * Lighting is ambient plus attenuated diffuse and specular; specular is zeroed when the
     * surface faces away from the light. The inverse-transpose of the model's 3x3 keeps normals
     * perpendicular under non-uniform scale; GLSL ES 1.00 has no inverse, so it is the cofactor
     * matrix (its columns are cross products of the model's) divided by the determinant. Attenuation is 1/(1+k·d²): k=0.1, d=2 gives 1/1.4 ≈
     * 0.71. The 1/2.2 gamma lifts linear 0.5 to about 0.73.
     */
    public static final String SPECULAR_FRAGMENT_SHADER =" \n" +
            "\n" +
            "precision mediump float; \n" +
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
            "varying vec2 fragTexCoord;\n" +
            "varying vec3 fragNormal;\n" +
            "varying vec3 fragVert;\n" +
            "void main() {\n" +
            "    mat3 m = mat3(model[0].xyz, model[1].xyz, model[2].xyz);\n" +
            "    vec3 normal = normalize(mat3(cross(m[1], m[2]), cross(m[2], m[0]), cross(m[0], m[1])) / dot(m[0], cross(m[1], m[2])) * fragNormal);\n" +
            "    vec3 surfacePos = vec3(model * vec4(fragVert, 1));\n" +
            "    vec4 surfaceColor = texture2D(materialTex, fragTexCoord);\n" +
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
            "    float attenuation = 1.0 / (1.0 + light.attenuation * pow(distanceToLight, 2.0));\n" +
            "    //linear color (color before gamma correction)\n" +
            "    vec3 linearColor = ambient + attenuation*(diffuse + specular);\n" +
            "    //final color (after gamma correction)\n" +
            "    vec3 gamma = vec3(1.0/2.2);\n" +
            "    gl_FragColor = vec4(pow(linearColor, gamma), surfaceColor.a);\n" +
            "}\n";

}

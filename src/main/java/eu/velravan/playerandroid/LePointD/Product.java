/*
 * Holds one catalogue product as a SimObject whose data fields are read through the key constants.
 * It also holds its attribute groups and the rules that map the chosen attributes to 3D materials.
 * changeMaterials walks openglCombinaison and tests each Combination's attribut conditions against
 * the currently selected attribute of each group. It applies the material list of the first match
 * to the ARView, with the GLES device deactivated while it does so.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.Materials.Material;
import eu.velravan.playerandroid.Engine.Materials.MaterialManager;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.console.field;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;

import java.util.List;
import java.util.Vector;

public class Product extends SimObject {

    public static final String DISPLAY_NAME = "displayName";
    public static final String MODEL_NAME = "modelName";
    public static final String URI = "Uri";
    public static final String REF = "ref";
    public static final String ID_DESIGNER = "id_designer";
    public static final String IMAGE = "image";
    public static final String PRICE = "price";
    public static final String UNIT = "unit";
    public static final String IS_ON_WALL = "is_on_wall";

    /**
     * Holds ordered Combination rules; the order matters because the first matching rule wins.
     */
    public SimGroup openglCombinaison;
    /**
     * Holds AttributesGroup children, looked up by name or by index.
     */
    public SimGroup attributes;
    public Vector<String> idCategory = new Vector<>();
    public DescriptionProduct description;

    public String getSymbolUnit() {
        // Only an exact match gives the euro suffix; any other unit value yields an empty string.
        if (getDataField(UNIT).equals("Euros TTC"))
            return " €";
        return "";
    }

    public void changeMaterials() {
        ((GLESDevice) GLESDevice.GFX).getGLES().setActive(false);
        int size = openglCombinaison.getCount();
        for (int i = 0; i < size; i++) {
            Combination combinaison = (Combination) openglCombinaison.getObject(i);
            if (attributeValid(combinaison.attribut)) {
                execute(combinaison.subobject);
                ((GLESDevice) GLESDevice.GFX).getGLES().setActive(true);
                return;
            }

        }
        ((GLESDevice) GLESDevice.GFX).getGLES().setActive(true);
    }

    /**
     * A condition with a null or empty ValueOf acts as a wildcard. Otherwise the group named by
     * Field must have exactly that attribute selected. An empty list matches.
     */
    private boolean attributeValid(List<field> attribut) {
        int size = attribut.size();
        for (int i = 0; i < size; i++) {
            String valueOf = attribut.get(i).ValueOf;
            if (valueOf != null && !valueOf.equals(""))
                if (!valueOf.equals(getValueOfAttributeGroupe(attribut.get(i).Field).getName()))
                    return false;
        }
        return true;
    }

    /**
     * Each entry names a target in Field and a source in ValueOf, tried in order. The source is
     * first a group whose selected attribute is a Material, then a name ending in '*' plus one
     * digit, then a plain material name. reloadMaterials runs once after all entries are set.
     */
    private void execute(List<field> materials) {
        ARView arView = (ARView) (console.getByName("ARView"));
        for (int i = 0; i < materials.size(); i++) {
            SimObject objGp = getValueOfAttributeGroupe(materials.get(i).ValueOf);
            if (objGp instanceof Material) {
                arView.setMaterial(materials.get(i).Field, (Material) objGp);
            } else {
                // A value ending in "*<n>" takes the material suffix from the selected attribute of group n
                if (materials.get(i).ValueOf.substring(materials.get(i).ValueOf.length() - 2, materials.get(i).ValueOf.length() - 1).equalsIgnoreCase("*")) {
                    // Only the final character is parsed, so the index is a single digit. For
                    // example, 'wood_*1' with group 1's selected attribute named 'oak' requests
                    // material 'wood_oak'.
                    int indiceAttribut = Integer.parseInt(materials.get(i).ValueOf.substring(materials.get(i).ValueOf.length() - 1));
                    String name = materials.get(i).ValueOf.substring(0, materials.get(i).ValueOf.length() - 2) + ((AttributesGroup) attributes.getObject(indiceAttribut)).getSelectAttribute().getName();
                    arView.setMaterial(materials.get(i).Field, MaterialManager.getMaterialByName(name));
                } else {
                    arView.setMaterial(materials.get(i).Field, MaterialManager.getMaterialByName(materials.get(i).ValueOf));
                }
            }

        }
        arView.reloadMaterials();
    }


    /**
     * Searches linearly by name and returns the first matching group's selected attribute. It
     * returns null when no group has that name, which sends execute to its name-based branches.
     */
    private SimObject getValueOfAttributeGroupe(String name) {
        int size = attributes.getCount();
        for (int i = 0; i < size; i++) {
            if (attributes.getObject(i).getName().equals(name)) {
                return ((AttributesGroup) attributes.getObject(i)).getSelectAttribute();
            }
        }
        return null;
    }
}

/*
 * Builds the engine's standard simulation groups and keeps them in static fields, so the static
 * getters reach them once a Sim exists. It must be constructed after SimManager.initRoot, because
 * the root group is fetched as object id 0. Each group made here then gets a nonzero id, so the
 * SimObject constructor files it under the manager's root group. Building another Sim replaces
 * every static field with fresh groups.
 */
package eu.velravan.playerandroid.Engine.console;

import eu.velravan.playerandroid.Engine.Materials.MaterialManager;
import eu.velravan.playerandroid.Engine.gui.core.GuiCanvas;

public class Sim {

    private static SimGroup RootGroup;
    private static SimGroup ServerGroup;
    private static SimGroup ClientGroup;
    private static MaterialManager mMaterialManager;
    private static SimGroup MaterialGroup;
    private static SimGroup ARGroup;
    private static SimGroup GuiGroup;
    private static SimGroup GuiDataGroup;
    private static GuiCanvas canvas;

    public Sim()
    {
        // Id 0 is the first object registered, which is the root group made by initRoot when
        // nothing is registered before it.
        RootGroup = (SimGroup)console.getById( 0 );

        setServer();

        ARGroup = new SimGroup("ARGroup");

        setClient();

        mMaterialManager = new MaterialManager();
        MaterialGroup = new SimGroup("MaterialGroup");

        GuiGroup = new SimGroup("GuiGroup");
        GuiDataGroup = new SimGroup("GuiDataGroup");

        console.Log("Simulation initiated with " + RootGroup.getCount() + " simulation groups");

    }

    public static SimGroup getRootGroup()
    {
        return RootGroup;
    }

    public static SimGroup getMaterials()
    {
        return MaterialGroup;
    }

    public static SimGroup getClientGroup()
    {
        return ClientGroup;
    }

    public static SimGroup getServerGroup()
    {
        return ServerGroup;
    }

    public static SimGroup getGuiGroup()
    {
        return GuiGroup;
    }

    public static SimGroup getGuiDataGroup()
    {
        return GuiDataGroup;
    }

    public static MaterialManager getMaterialManager()
    {
        return mMaterialManager;
    }

    public static SimObject findObject(String name)
    {
        // Returns the first live object with that name, or null.
        return console.getByName(name);
    }

    public void setServer()
    {
        ServerGroup = new SimGroup();
        ServerGroup.assignName("ServerGroup");
    }

    public void setClient()
    {
        ClientGroup = new SimGroup();
        ClientGroup.assignName("ClientGroup");
    }

}

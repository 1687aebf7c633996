/*
 * Ordered container of SimObjects that points each member's parentGroup back at itself. Because it
 * is a SimObject too, a group is registered and can nest in other groups.
 */
package eu.velravan.playerandroid.Engine.console;

import java.util.ArrayList;
import java.util.List;

public class SimGroup extends SimObject
{

    List mObjects = new ArrayList();

    public SimGroup()
    {

    }

    public SimGroup(String name)
    {
        assignName(name);
    }

    public boolean Add(SimObject SimObj)
    {
        // Detaching from the old parent first means re-adding to the same group moves the object
        // to the end instead of listing it twice.
        if (SimObj.parentGroup != null)
            SimObj.parentGroup.Remove(SimObj);

        SimObj.parentGroup = this;
        return mObjects.add(SimObj);
    }

    public boolean addObject(SimObject SimObj)
    {
        return Add(SimObj);
    }

    public boolean Remove(SimObject SimObj)
    {
        // Clears parentGroup only when this group owns the object; returns false if it was not
        // listed.
        if (SimObj.parentGroup == this)
            SimObj.parentGroup = null;
        return mObjects.remove( SimObj );
    }

    public boolean removeObject(SimObject SimObj)
    {
        return Remove(SimObj);
    }

    public boolean reOrder(SimObject child, SimObject Before )
    {
        return true;
    }

    public int getCount()
    {
        return mObjects.size();
    }

    public SimGroup readGroup()
    {
        return this;
    }

    public void writeGroup()
    {

    }

    public SimObject getObject(int index)
    {
        return (SimObject)mObjects.get( index );
    }
}

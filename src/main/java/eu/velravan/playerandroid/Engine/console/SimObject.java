/*
 * Base for engine objects. Construction registers the object with the SimManager for an id and
 * files it under the root group. Each object carries a list of named string fields. Group
 * membership is tracked in parentGroup, which SimGroup.Add and Remove maintain. delete undoes
 * construction and leaves the id's registry slot null.
 */
package eu.velravan.playerandroid.Engine.console;

import eu.velravan.playerandroid.Engine.plaform.InputDevice;

import java.util.ArrayList;
import java.util.List;

public class SimObject
{

    private String mName;
    private List mFields;
    private long mId;
    public SimGroup parentGroup;

    public SimObject()
    {
        mName = "";
        mFields = new ArrayList();
        registerObject();

        // Id 0 is the root group itself, which is built before the manager's RootGroup is
        // assigned, so it is never added to a group here.
        if (mId != 0)
        {
            console.getSimManager().RootGroup.Add(this);
        }
    }

    public void registerObject()
    {
        mId = console.getSimManager().registerObject(this);
    }

    public void unregisterObject()
    {
        console.getSimManager().unregisterObject(this);
    }

    public void delete()
    {
        if (parentGroup != null)
            parentGroup.Remove(this);
        unregisterObject();
    }

    public String getDataField(String field)
    {
        // Names match case-sensitively; a missing field and one set to "" both read as "".
        int size = mFields.size();
        for( int i = 0 ; i < size ; i++ )
        {
            field entry = (field) mFields.get(i);
            if(entry.Field.equals(field))
            {
                return entry.ValueOf;
            }
        }
        return "";
    }

    public void setDataField(String Name, String value)
    {

        // Overwrites the first field with this name, or appends a new one, so each name is stored
        // once.
        int size = mFields.size();
        for( int i = 0 ; i < size ; i++ )
        {
            field entry = (field) mFields.get(i);
            if(entry.Field.equals(Name))
            {
                entry.ValueOf = value;
                return;
            }
        }

        field entry = new field();
        entry.Field = Name;
        entry.ValueOf = value;
        mFields.add( entry );

    }

    protected SimGroup getParent()
    {
        return parentGroup;
    }

    public void assignName(String name)
    {
        mName = name;
    }

    public String getName()
    {
        return mName;
    }

    public String getClassName()
    {
        return this.getClass().getSimpleName();
    }

    public long getId()
    {
        return mId;

    }

    public String getIDString()
    {
        return String.valueOf(mId);
    }

    public boolean isChildOfGroup(SimGroup Group)
    {
        if (Group == null)
            return false;

        // An object counts as a child of itself; otherwise the parent chain is walked upward until
        // it hits the group or a null parent.
        if (Group == this)
            return true;

        SimGroup ParentGroup = parentGroup;
        while (ParentGroup != null)
        {
            if (ParentGroup == Group)
                return true;
            ParentGroup = ParentGroup.getParent();
        }

        return false;
    }

    public void Clone()
    {

    }

    public void deepClone()
    {

    }

    public void processEvent(InputDevice event)
    {

    }

    protected boolean onAdd()
    {
        return true;
    }

    protected void onRemove()
    {

    }

    /**
     * SimManager.advanceTime passes a boxed Long, so it reaches the Long overload below rather
     * than this one.
     */
    public void advanceTime(long delta)
    {

    }

    public void advanceTime(Long delta)
    {

    }

}

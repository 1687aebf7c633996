/*
 * Keeps an ordered list of attribute object ids and resolves each id through console.getById on
 * access, so the group holds ids only. The selected attribute is the one at the index stored as
 * text in the "default" data field.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;

import java.util.Vector;

class AttributesGroup extends SimObject
{
    public static final String SELECT_ATTRIBUTE = "default";
    private Vector<Integer> mIdAttributes = new Vector<Integer>();

    public AttributesGroup()
    {
    }

    public void addAttribute(SimObject pObj)
    {
        mIdAttributes.add((int)pObj.getId());
    }

    public SimObject getAttribute(int pIndex)
    {
        return console.getById(mIdAttributes.get(pIndex));
    }

    public int getCount()
    {
        return mIdAttributes.size();
    }

    public SimObject getSelectAttribute()
    {
        // Integer.parseInt throws NumberFormatException when the field is not numeric, and an
        // index outside 0..getCount()-1 makes Vector.get throw.
        return getAttribute(Integer.parseInt(getDataField(SELECT_ATTRIBUTE)));
    }
}

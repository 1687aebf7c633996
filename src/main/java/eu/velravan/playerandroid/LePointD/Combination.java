/*
 * Collects two ordered lists of key/value field entries, attributes and subobjects. Each add
 * method builds a new field and appends it, keeping duplicates and insertion order.
 */
package eu.velravan.playerandroid.LePointD;

import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.field;

import java.util.ArrayList;
import java.util.List;

public class Combination extends SimGroup{
    public List<field> attribut = new ArrayList<field>();
    public List<field> subobject = new ArrayList<field>();
    public void addAttribute(String key, String value)
    {
        field f = new field();
        f.Field = key;
        f.ValueOf= value;
        attribut.add(f);
    }
    public void addSubobject(String key, String value)
    {
        field f = new field();
        f.Field = key;
        f.ValueOf= value;
        subobject.add(f);
    }
}

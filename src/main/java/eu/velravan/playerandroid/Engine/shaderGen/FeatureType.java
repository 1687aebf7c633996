/*
 * Declares feature types that register themselves in a shared static list when they are
 * constructed. Each type's id is its position in that list. addDefaultTypes walks the list and
 * adds every type marked default to a FeatureSet with index -1.
 */
package eu.velravan.playerandroid.Engine.shaderGen;

import java.util.Vector;

public class FeatureType {
    protected String mName;
    protected int mId;
    protected int mGroup;
    protected float mOrder;
    protected boolean mIsDefault;

    protected static final Vector<FeatureType> smTypes = new Vector<>(0);

    public static void addDefaultTypes(FeatureSet set)
    {
        for(int i=0;i<smTypes.size();i++)
            if(smTypes.get(i).isDefault())
                set.addFeature(smTypes.get(i));
    }

    // Registers the type; its id is its position in the registry.
    public FeatureType(String name, int group,float order,boolean def)
    {
        mName    = name;
        mGroup   = group;
        mOrder   = order;
        mIsDefault = def;
        // The id is read before the add, so the first type constructed gets 0, the second gets 1,
        // and so on.
        mId = smTypes.size();

        smTypes.add(this);
    }

    public String getName(){return mName;}
    public int getId(){return mId;}
    public int getGroup(){return mGroup;}
    public float getOrder(){return mOrder;}
    public boolean isDefault(){return mIsDefault;}

    public boolean equal(FeatureType other)
    {
        // Identity comparison, so two types with the same name and settings are still different.
        return this == other;
    }

    public boolean notequal(FeatureType other)
    {
        return this != other;
    }
}

/*
 * Keeps an ordered list of (FeatureType, index) entries and a cached text description of them.
 * Every mutator clears the description, and getDescription rebuilds it lazily when it is needed.
 * Equality between sets compares those descriptions, so the same entries added in a different
 * order give a different description. set, filter, exclude and merge combine sets. A FeatureType's
 * equal method compares by identity, so the same type means the same registered instance.
 */
package eu.velravan.playerandroid.Engine.shaderGen;

import java.util.Vector;

public class FeatureSet {
    public static FeatureSet EmptySet;
    protected Vector<FeatureInfo> mFeatures;
    /**
     * An empty string means "stale or no features"; getDescription rebuilds it only when features
     * exist.
     */
    protected String mDescription;

    // Orders features by group, then index, then order
    protected static int _typeCmp(FeatureInfo a, FeatureInfo b)
    {
        // Group decides first: group 2 against group 3 returns -1 whatever the index or order.
        if (a.type.getGroup() < b.type.getGroup()) return -1;
        if (a.type.getGroup() > b.type.getGroup()) return 1;
        if (a.index < b.index) return -1;
        if (a.index > b.index) return 1;
        if (a.type.getOrder() < b.type.getOrder()) return -1;
        if (a.type.getOrder() > b.type.getOrder()) return 1;

        return 0;
    }

    protected void _rebuildDesc()
    {
        // Example: one entry of a type named "Foo" with index -1 gives "Foo,-1\n"; the lines
        // follow list order.
        String desc = "";
        for (int i = 0; i < mFeatures.size(); i++)
            desc += mFeatures.get(i).type.getName() + "," + mFeatures.get(i).index + "\n";
        mDescription = desc;
    }

    public FeatureSet()
    {
        mFeatures = new Vector<FeatureInfo>();
        mDescription = "";
    }

    public FeatureSet(FeatureSet other)
    {
        // The Vector itself is shared with other, not cloned, so later changes through either set
        // show in both; set() clones instead.
        mFeatures = other.mFeatures;
        mDescription = other.mDescription;
    }

    public FeatureSet set(FeatureSet other)
    {
        // Cloning the Vector copies the list but leaves the FeatureInfo objects shared.
        mFeatures = (Vector<FeatureInfo>) other.mFeatures.clone();
        _rebuildDesc();
        return this;
    }
    public boolean equal(FeatureSet other)
    {
        // Comparison ignores case and depends on insertion order, because the description is built
        // in list order.
        return other.getDescription().equalsIgnoreCase(getDescription());
    }
    public boolean notequal(FeatureSet other)
    {
        return !equal(other);
    }

    public boolean isEmpty()
    {
        return mFeatures.size() == 0;
    }
    public boolean isNotEmpty()
    {
        return mFeatures.size() != 0;
    }
    public String getDescription()
    {
        // After a mutation the cache is empty; an empty set keeps "" without rebuilding.
        if (mDescription.isEmpty())
        {
            if (mFeatures.size() != 0)
                _rebuildDesc();
        }
        return mDescription;
    }

    public int getCount()
    {
        return mFeatures.size();
    }
    public FeatureType getAt(int index)
    {
        return mFeatures.get(index).type;
    }
    public int getIndexAt(int index)
    {
        return mFeatures.get(index).index;
    }
    public boolean hasFeature(FeatureType type)
    {
        for (int i = 0; i < mFeatures.size(); i++)
            if (mFeatures.get(i).type.equal(type))
                return true;
        return false;
    }
    // Set a feature, non-indexed features will use index=-1
    public void setFeature(FeatureType type, boolean value, int index)
    {
        for (int i = 0; i < mFeatures.size(); i++)
        {
            FeatureInfo info = mFeatures.get(i);
            if (info.type.equal(type) && info.index == index)
            {
                // A matching entry with value true is already present, so nothing changes; with
                // value false only this first match is removed.
                if (value) return;
                mFeatures.remove(i);
                mDescription = "";
                return;
            }
        }
        // Turning off a feature that is absent does nothing.
        if(!value) return;
        FeatureInfo info = new FeatureInfo();
        info.type = type;
        info.index = index;
        mFeatures.add( info );
        mDescription = "";
    }
    public void setFeature(FeatureType type, boolean value)
    {
       setFeature( type, value, -1 );
    }

    // Add an indexed feature unless the same type and index is already present
    public void addFeature(FeatureType type, int index)
    {
        for (int i = 0; i < mFeatures.size(); i++)
        {
            FeatureInfo info = mFeatures.get(i);
            if (info.type.equal(type) && info.index == index)
                return;
        }
        FeatureInfo info = new FeatureInfo();
        info.type = type;
        info.index = index;
        mFeatures.add(info);
        mDescription = "";
    }
    public void addFeature(FeatureType type)
    {
        addFeature(type, -1);
    }
    public void removeFeature(FeatureType type)
    {
        for (int i = 0; i < mFeatures.size(); i++)
        {
            // Removes only the first entry of this type, whatever its index.
            if (mFeatures.get(i).type == type)
            {
                mFeatures.remove(i);
                mDescription = "";
                return;
            }
        }
    }
    public int getNextFeatureIndex(FeatureType type, int after)
    {
        for (int i = 0; i < mFeatures.size(); i++)
        {
            FeatureInfo info = mFeatures.get(i);
            // Returns the position in the list, not the feature index, of the first entry of this
            // type whose index is greater than after; returns -1 if there is none.
            if (info.type == type && info.index > after)
                return i;
        }
        return -1;
    }

    public void filter(FeatureSet other)
    {
        // i advances only when nothing is removed, so the element that shifts into slot i is still
        // checked; an entry survives if other has its type at any index.
        for (int i = 0; i < mFeatures.size(); )
            if (!other.hasFeature(mFeatures.get(i).type))
                mFeatures.remove(i);
            else
                i++;
        mDescription = "";
    }

    public void exclude(FeatureSet other)
    {
        // Each entry in other removes at most one entry of its type here.
        for (int i = 0; i < other.mFeatures.size(); i++)
            removeFeature(other.mFeatures.get(i).type);
        mDescription = "";
    }

    // Merge feature set
    public void merge(FeatureSet other)
    {
        if (mFeatures.size() == 0)
        {
            // Optimize simple assign case
            mFeatures = (Vector<FeatureInfo>) other.mFeatures.clone();
            // The cached description is copied as well; it may be "" and rebuilt later.
            mDescription = other.mDescription;
        }
        else
        {
            // Full union
            for (int i = 0; i < other.mFeatures.size(); i++)
                addFeature(other.mFeatures.get(i).type,other.mFeatures.get(i).index);
        }
    }

    public void clear()
    {
        mFeatures.clear();
        mDescription = "";
    };

    protected class FeatureInfo
    {
      /**
       * Non-indexed entries use -1.
       */
      FeatureType type; // Feature type
      int index; // Index of feature
    };

}

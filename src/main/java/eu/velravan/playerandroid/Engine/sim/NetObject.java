package eu.velravan.playerandroid.Engine.sim;

import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.BitSet32;
import eu.velravan.playerandroid.Engine.core.Stream.BitStream;

/**
 * A network-replicated object; objects with pending dirty bits sit in one static doubly linked
 * dirty list.
 */
public class NetObject extends SimObject {

    protected final int IsGhost                   = console.BIT(1);
    protected final int ScopeAlways               = console.BIT(6);
    protected final int ScopeLocal                = console.BIT(7);
    protected final int Ghostable                 = console.BIT(8);
    protected final int MaxNetFlagBit             = 15; // NetObject reserves bits 0-15 for its use

    // Quick info about the net object type
    protected BitSet32 mNetFlags = new BitSet32();

    public final int SCOPE_ID_BITS = 14;

    // Used on server to track various information about the state of the object
    // for transmission to the client.  On the client, some fields are used, but typically
    // to track relationships between server and client objects.
    protected int mNetIndex;

    protected int scope_id;
    protected boolean scope_registered;

    // first GhostInfo that refers to this object
    protected GhostInfo mFirstObjectRef;

    protected int scope_refs;           // the number of connections have a reference to this object in scope

    // Static NetObject dirty list management - no need to muck up our
    // data with infrequently used information.
    private static NetObject mDirtyList;
    /**
     * Invariant: the object is in the dirty list exactly when mDirtyMaskBits is nonzero.
     */
    private NetObject mNextDirtyList;
    private NetObject mPrevDirtyList;
    private int mDirtyMaskBits;

    // Server to Client relationship tracking information.
    protected NetObject mServerObject;
    protected NetObject mClientObject;

    public void setGhostAlways() {setDataField("GhostIndex", "0");}
    public void setScopeAlways() {}

    public void setMaskBits(int orMask) {
        // A zero mask would add the object to the list with no bits, breaking the invariant.
        console.AssertFatal( orMask != 0, "Invalid net mask bits set." );

        console.AssertFatal( mDirtyMaskBits == 0 ||
                        mPrevDirtyList != null ||
                        mNextDirtyList != null ||
                        mDirtyList == this, "Invalid dirty list state." );

        // If there are no dirty bits, then we aren't in the list.
        // Add us in.
        if (mDirtyMaskBits == 0) {
            console.AssertFatal( mNextDirtyList == null && mPrevDirtyList == null,
                    "Object with zero mask already in list." );

            // New dirty objects are pushed at the head of the list.
            if (mDirtyList != null) {
                mNextDirtyList = mDirtyList;
                mDirtyList.mPrevDirtyList = this;
            }
            mDirtyList = this;
        }

        // Done, add in the bits.
        mDirtyMaskBits |= orMask;

        console.AssertFatal( mDirtyMaskBits == 0 ||
                        mPrevDirtyList != null ||
                        mNextDirtyList != null ||
                        mDirtyList == this, "Invalid dirty list state." );
    }

    // Take us out of the dirty list as required, and remove these bits
    // from any ghost info's that are referencing us.
    public void clearMaskBits(int orMask) {
        // E.g. mask 0b0110, clearing 0b0110 leaves 0, so the object is unlinked; clearing 0b0010
        // leaves 0b0100 and it stays.
        if (mDirtyMaskBits != 0) {
            mDirtyMaskBits &= ~orMask;
            if (mDirtyMaskBits == 0) {
                // Without a previous node this object was the head, so the head moves on.
                if (mPrevDirtyList != null)
                    mPrevDirtyList.mNextDirtyList = mNextDirtyList;
                else
                    mDirtyList = mNextDirtyList;

                if (mNextDirtyList != null)
                    mNextDirtyList.mPrevDirtyList = mPrevDirtyList;
                mPrevDirtyList = null;
                mNextDirtyList = null;
            }
        }

        GhostInfo gi;
        for (gi = mFirstObjectRef; gi != null; gi = gi.nextObjectRef) {
            if ((gi.updateMask & gi.updateMask) == orMask)
                gi.updateMask = 0;
            else
                gi.updateMask &= ~orMask;
        }
    }

    public int getNetIndex() {return mNetIndex;}

    public boolean isServerObject()
    {
        // Any object without the IsGhost flag counts as server-side.
        return mNetFlags.test(IsGhost) == false;
    }
    public boolean isClientObject()
    {
        return mNetFlags.test(IsGhost);
    }
    public boolean isGhost() {return mNetFlags.test(IsGhost);}
    public boolean isScopeLocal() {return mNetFlags.test(ScopeLocal);}
    public boolean isScopeable() {return mNetFlags.test(Ghostable) && !mNetFlags.test(ScopeAlways);}
    public boolean isGhostable() {return mNetFlags.test(Ghostable);}
    public boolean isGhostAlways() {
        // ScopeAlways without Ghostable is treated as a fatal inconsistency.
        console.AssertFatal( !(mNetFlags.test(Ghostable) == false && mNetFlags.test(ScopeAlways)), "That's strange, a ScopeAlways non-ghostable object?  Something wrong here");
        return mNetFlags.test(Ghostable) && mNetFlags.test(ScopeAlways);
    }

    // Server and client counterparts of this object
    NetObject getServerObject() {return mServerObject;}
    NetObject getClientObject() {return mClientObject;}
    public int addScopeRef() { return 0; }
    public void removeScopeRef(){}
    public int  getScopeId() { return scope_id;}
    protected void onScopeIdChange(){}
    public void setScopeRegistered(boolean reg) {scope_registered = reg;}
    public boolean getScopeRegistered() { return scope_registered;}
    public void clearScopeAlways(){}

    public void onCameraScopeQuery(NetConnection connection, CameraScopeQuery camera){}

    // filter the mask to only what should be sent over.
    public int filterMaskBits(int mask,NetConnection conn){return mask;}
    public float getUpdatePriority(CameraScopeQuery focus, int updateMask, int updateSkips) {return 0.0f;}

    @Override
    public boolean onAdd(){return true;}

    @Override
    public void onRemove(){}
    public void setGhostToClient(int index){}

    public static void initPersistFields(){}
    public void unpackUpdate(NetConnection conn, BitStream stream){}

    public int packUpdate(NetConnection conn, int mask, BitStream stream){return 0;}
    public String describeSelf(){return "NetObject";}
    public static void collapseDirtyList(){}

    /**
     * Every new object starts with its GhostIndex field set to "0".
     */
    public NetObject() {
        setGhostAlways();
    }
}

/*
 * Records one NetObject's ghosting state on one NetConnection: update mask, skip count, priority
 * and flags.
 */
package eu.velravan.playerandroid.Engine.sim;

import eu.velravan.playerandroid.Engine.console.console;

public class GhostInfo
{
    public int updateMask;

    public int updateSkipCount;
    public float priority;

    public int arrayIndex;

    public GhostInfo nextLookupInfo;

    /**
     * These two links chain every GhostInfo for the same object; NetObject.clearMaskBits walks
     * nextObjectRef starting from its mFirstObjectRef.
     */
    public GhostInfo prevObjectRef;
    public GhostInfo nextObjectRef;

    public NetConnection connection;
    public NetObject obj;

    public int index;      ///< ghost index to use
    public int flags;

    /**
     * The masks are built with console.BIT at positions 0 through 8 and are tested against flags.
     */
    public final int Valid = console.BIT(0);
    public final int InScope = console.BIT(1);
    public final int ScopeAlways = console.BIT(2);
    public final int NotYetGhosted = console.BIT(3);
    public final int Ghosting = console.BIT(4);
    public final int KillGhost = console.BIT(5);
    public final int KillingGhost = console.BIT(6);
    public final int ScopedEvent = console.BIT(7);
    public final int ScopeLocalAlways = console.BIT(8);
}

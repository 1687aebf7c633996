/*
 * Checks that removing or deleting an object takes it out of its SimGroup while the other members
 * stay, and that a newly built NetObject counts as a server object, not a ghost.
 */
package eu.velravan.playerandroid.Engine.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import eu.velravan.playerandroid.Engine.plaform.Platform;
import eu.velravan.playerandroid.Engine.plaform.RedBook;
import eu.velravan.playerandroid.Engine.sim.NetObject;

/** The object registry without the app: a platform that only tells the time, and a root group. */
public class SimObjectTest {

    @BeforeClass
    public static void root() {
        // The stub's getTime returns 0 and getRedBookManager returns null. It is installed before
        // initRoot, once for the whole class.
        console.mPlatform = new Platform() {
            public long getTime() { return 0; }
            public RedBook getRedBookManager() { return null; }
        };
        console.getSimManager().initRoot();
    }

    @Test
    public void aRemovedOrDeletedObjectLeavesItsGroup() {
        SimGroup group = new SimGroup("group");
        SimObject a = new SimObject(), b = new SimObject(), c = new SimObject();
        group.addObject(a);
        group.addObject(b);
        group.addObject(c);

        // removeObject returns true for an object that was a member.
        assertTrue(group.removeObject(a));
        assertFalse(a.isChildOfGroup(group));

        b.delete();
        assertFalse(b.isChildOfGroup(group));
        // Of three members, a is removed and b is deleted, so only c is left, at index 0.
        assertEquals(1, group.getCount());
        assertSame(c, group.getObject(0));
    }

    @Test
    public void aNewNetObjectIsAServerObjectNotAGhost() {
        NetObject o = new NetObject();
        assertTrue(o.isServerObject());
        assertFalse(o.isGhost());
    }
}

/*
 * Registry that hands out object ids and ticks every live object. Ids come from a counter that
 * grows in step with ObjectList, so an id is also that object's list index. Unregistered slots
 * stay in the list as nulls. initRoot must run before advanceTime, since oldTime is first set
 * there.
 */
package eu.velravan.playerandroid.Engine.console;

import java.util.ArrayList;
import java.util.List;

public class SimManager

{
    private Sim sim;

    public SimGroup RootGroup;

    private long mNextFree;

    public List ObjectList = new ArrayList();

    private Long currentTime;

    private Long oldTime;

    public void initRoot()
    {
        mNextFree = 0;
        RootGroup = new SimGroup();
        RootGroup.assignName("Root");

        currentTime = console.getCurrentTime();
        oldTime = currentTime;
    }

    public void initSim()
    {
        sim = new Sim();
    }

    public void destroy()
    {
        // Only the root itself is detached and unregistered; its children stay in ObjectList.
        RootGroup.delete();
    }

    public long registerObject( SimObject obj )
    {
        ObjectList.add( obj );
        return mNextFree++;
    }

    public void unregisterObject( SimObject obj )
    {
        // The slot is cleared rather than removed so ids stay valid as list indices.
        ObjectList.set(ObjectList.lastIndexOf(obj), null);
    }

    public void advanceTime()
    {
        currentTime = System.currentTimeMillis();
        // timeDelta is a Long, so the SimObject.advanceTime(Long) overload is the one called.
        Long timeDelta = currentTime - oldTime;

        // Size is read once, so objects registered during this pass are ticked only from the next
        // call.
        int size = ObjectList.size();

        for(int i=0;i<size;i++)
        {
            if(ObjectList.get(i)!=null)
            {
                ((SimObject) ObjectList.get( i )).advanceTime( timeDelta );

            }
        }
        oldTime = currentTime;
    }

}

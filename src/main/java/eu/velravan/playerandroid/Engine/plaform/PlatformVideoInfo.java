/*
 * Keeps a vector of adapter records and looks them up by index. The vector starts empty and
 * nothing here adds to it, while profileAdapters, _queryProperty and _initialize just return true.
 */
package eu.velravan.playerandroid.Engine.plaform;

import eu.velravan.playerandroid.Engine.console.console;

import java.util.Vector;

public class PlatformVideoInfo {

    private Vector<PVIAdapter> mAdapters = new Vector<PVIAdapter>();

    public boolean              profileAdapters()
    {

        return true;
    }
    /**
     * Returns null silently when the list is empty and logs "Wrong Adapter Index" for an index
     * past the end. A negative index is not checked, so Vector.get throws
     * ArrayIndexOutOfBoundsException.
     */
    PVIAdapter      getAdapterInformation(int    index)
    {
        if (mAdapters.size() == 0) {
            return null;
        }
        if (index > mAdapters.size() - 1) {
            console.Error("Wrong Adapter Index");
            return null;
        }

        return (mAdapters.get(index));
    }

    protected boolean  _queryProperty        (PVIQueryType propType, int adapter,String propValue)
    {
        return true;
    }
    protected boolean  _initialize              ()
    {
        return true;
    }

    public enum PVIQueryType
    {
        PVI_NumDevices,
        PVI_Description,
        PVI_Name,
        PVI_ChipSet,
        PVI_DriverVersion,
        PVI_VRAM,
        PVI_QueryCount,
        PVI_NumAdapters

    };
}

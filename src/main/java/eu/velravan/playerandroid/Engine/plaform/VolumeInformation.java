/*
 * Plain record of one storage volume; Platform's volume-list methods take vectors of these.
 */
package eu.velravan.playerandroid.Engine.plaform;

public class VolumeInformation {

    public String Name;
    public String RootPath;
    public String FileSystem;
    public int Type;
    public int SerialNumber;
    public boolean ReadOnly;
}

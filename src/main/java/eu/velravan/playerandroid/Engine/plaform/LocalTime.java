package eu.velravan.playerandroid.Engine.plaform;

/**
 * A local date and time, split into fields. The year is counted from 1900 and the month runs 1
 * to 12.
 */
public class LocalTime
{
    public int     year;
    public byte    month;
    public byte    monthday;
    public byte    hour;
    public byte    min;
    public byte    sec;
    public byte    weekday;
    public short   yearday;
    public boolean isdst;     ///< Daylight saving time
}

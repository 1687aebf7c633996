/*
 * Holds rate-change flags and a send time for one packet, and links packets through nextPacket.
 */
package eu.velravan.playerandroid.Engine.sim;

public class PacketNotify
{
    boolean   rateChanged;
    boolean   maxRateChanged;
    int     sendTime;
    PacketNotify nextPacket;
}

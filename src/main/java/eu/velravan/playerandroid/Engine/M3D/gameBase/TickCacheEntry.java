/*
 * Node in a chain linked through next. Each node carries a Move and its own 140-byte packet
 * buffer, allocated at construction.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

public class TickCacheEntry {

    Move move;
    TickCacheEntry next;

    private final int MaxPacketSize = 140;
    private byte[] packetData;

    public TickCacheEntry() {
        packetData = new byte[MaxPacketSize];
    }

    /**
     * Returns a new Move on each call and does not store it in the move field.
     */
    Move allocateMove() {
        return new Move();
    }


}

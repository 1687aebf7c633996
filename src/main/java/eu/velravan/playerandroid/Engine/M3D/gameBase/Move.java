/*
 * One tick of input held as a plain mutable record. It carries float translation and rotation, an
 * id, trigger flags, free-look and device flags, a checksum and send count, and int counterparts
 * px through proll.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

import eu.velravan.playerandroid.Engine.core.Stream.BitStream;

public class Move {

    public float x;
    public float y;
    public float z;

    public float yaw;
    public float pitch;
    public float roll;

    public int id;
    public boolean[] trigger;

    public boolean freeLook;
    public boolean deviceIsKeyboardMouse;

    public final int ChecksumBits = 16;
    /**
     * (1 << 16) - 1 = 65535, a mask that keeps the low 16 bits of a checksum.
     */
    public final int ChecksumMask = (1 << ChecksumBits) - 1;
    public int checksum;

    public final int ChecksumMismatch = -1;
    public int sendCount;


    public final int MaxTriggerKeys = 6;
    public int px;
    public int py;
    public int pz;
    public int pyaw;
    public int ppitch;
    public int proll;

    public final int MaxMoveQueueSize = 45;

    public Move() {
        // Sized from MaxTriggerKeys, so there are six slots, all false until set. Indices 0 to 5
        // are valid, and index 6 throws ArrayIndexOutOfBoundsException.
        trigger = new boolean[MaxTriggerKeys];
    }

    public void pack(BitStream bstream, Move lastMove) {

    }

    public void unpack(BitStream bstream, Move lastMove) {

    }

    public void clamp() {

    }

    public void unclamp() {

    }


}

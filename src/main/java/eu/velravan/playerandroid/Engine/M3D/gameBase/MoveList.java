/*
 * Keeps move-queue bookkeeping for one connection: a vector of Moves, three int positions (first
 * index, last acknowledged move, last client move) and a control mismatch flag. setConnection
 * links it to a GameConnection. The reset methods move mLastClientMove back to one of the other
 * two positions.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

import eu.velravan.playerandroid.Engine.core.Stream.BitStream;
import eu.velravan.playerandroid.Engine.core.Stream.ResizeBitStream;
import eu.velravan.playerandroid.Engine.sim.NetObject;

import java.util.Vector;

public class MoveList {
    protected GameConnection mConnection;

    protected int mFirstMoveIndex;
    protected int mLastMoveAck;
    protected int mLastClientMove;
    protected boolean mControlMismatch;
    protected final int MoveCountBits = 5;
    /**
     * (1 << 5) - 2 = 30, two below the 32 values that five bits can encode.
     */
    protected final int MaxMoveCount = (1 << MoveCountBits) - 2;

    protected Vector<Move> mMoveVec;

    public void setConnection(GameConnection conn) {
        mConnection = conn;
    }

    public void init() {

    }

    /**
     * Rewinds mLastClientMove to the first stored index. For example, first index 10 and last
     * client move 14 leaves 10.
     */
    public void resetClientMoves() {
        mLastClientMove = mFirstMoveIndex;
    }

    /**
     * resetCatchup and markControlDirty both rewind to the last acknowledged move. With ack 12 and
     * last client move 15, either call leaves 12.
     */
    public void resetCatchup() {
        mLastClientMove = mLastMoveAck;
    }

    public void markControlDirty() {
        mLastClientMove = mLastMoveAck;
    }

    public boolean isMismatch() {
        return mControlMismatch;
    }

    /**
     * In this class only clearMismatch writes the flag, and isMismatch reports it. As a boolean
     * field it starts false.
     */
    public void clearMismatch() {
        mControlMismatch = false;
    }

    protected boolean getNextMove(Move curMove) {

        return false;
    }

    public void advanceMove() {

    }

    public boolean areMovesPending() {
        return false;
    }

    public void clientWriteMovePacket(BitStream bstream) {

    }

    public void clientReadMovePacket(BitStream bstream) {

    }

    public void serverWriteMovePacket(BitStream bstream) {

    }

    public void serverReadMovePacket(BitStream bstream) {

    }

    public void clearMoves(int n) {

    }

    public void ackMoves(int n) {

    }

    public void collectMove() {

    }

    public void reset() {

    }

    public int getMoves(Move m, int maxMoves) {
        return 0;
    }

    public void pushMove(Move m) {

    }

    public boolean isBacklogged() {
        return false;
    }

    public void onAdvanceObjects() {

    }

    public void writeDemoStartBlock(ResizeBitStream stream) {

    }

    public void readDemoStartBlock(BitStream stream) {

    }

    public void ghostPreRead(NetObject object, boolean newGhost) {
    }

    public void ghostReadExtra(NetObject object, BitStream bstream, boolean newGhost) {

    }

    public void ghostWriteExtra(NetObject object, BitStream bstream) {

    }
}

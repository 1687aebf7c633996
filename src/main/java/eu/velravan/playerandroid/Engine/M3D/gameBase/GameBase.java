/*
 * Defines a scene object base that keeps six network state flags in the inherited mNetFlags set,
 * together with references to its data block, controlling client connection and tick cache. Each
 * flag gets its own index from 16 to 21, passed through console.BIT in the constructor. The set
 * and is accessors hand that stored value to mNetFlags.set, clear and test, so callers can toggle
 * and query state without knowing bit positions. The data block, controlling client and tick cache
 * are reached through their getters. processTick takes a Move, the input record defined in this
 * package.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Scene.SceneObject;
import eu.velravan.playerandroid.Engine.console.SimDataBlock;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.Stream.BitStream;
import eu.velravan.playerandroid.Engine.sim.CameraScopeQuery;
import eu.velravan.playerandroid.Engine.sim.NetConnection;

public class GameBase extends SceneObject {

    /**
     * Static, so one value is shared by every GameBase instance rather than held per object.
     */
    public static boolean gShowBoundingBox;

    protected float mCameraFov;
    private GameConnection mControllingClient;
    private GameBaseData mDataBlock;
    private TickCache mTickCache;

    /**
     * Instance fields filled by the constructor, so each object computes its own copies. The
     * accessors below pass these values to mNetFlags rather than raw indices.
     */
    protected final int NetOrdered;
    protected final int NetNearbyAdded;
    protected final int GhostUpdated;
    protected final int TickLast;
    protected final int NewGhost;
    protected final int HiFiPassive;
    /**
     * Equals 21, the highest index given to console.BIT in the constructor (the one used for
     * HiFiPassive). It marks the last flag position this class occupies.
     */
    protected final int MaxNetFlagBit;

    /**
     * Final instance fields must be assigned exactly once, here, before any accessor can run.
     * Indices 16 through 21 are all distinct, so each flag has its own position.
     */
    public GameBase() {
        NetOrdered = console.BIT(16);
        NetNearbyAdded = console.BIT(17);
        GhostUpdated = console.BIT(18);
        TickLast = console.BIT(19);
        NewGhost = console.BIT(20);
        HiFiPassive = console.BIT(21);
        MaxNetFlagBit = 21;
    }

    public static void consoleInit() {

    }

    public GameBaseData getDataBlock() {
        return mDataBlock;
    }

    public static void initPersistFields() {

    }

    @Override
    public float getUpdatePriority(CameraScopeQuery camInfo, int updateMask, int updateSkips) {
        return 0;
    }

    /**
     * Touches only the GhostUpdated flag: true calls mNetFlags.set and false calls
     * mNetFlags.clear. isGhostUpdated reads the same flag back with test.
     */
    public void setGhostUpdated(boolean on) {
        if (on) {
            mNetFlags.set(GhostUpdated);
        } else {
            mNetFlags.clear(GhostUpdated);
        }
    }

    public boolean isGhostUpdated() {
        return mNetFlags.test(GhostUpdated);
    }

    /**
     * Same set-or-clear pattern as setGhostUpdated, applied to the NewGhost flag.
     */
    public void setNewGhost(boolean on) {
        if (on) {
            mNetFlags.set( NewGhost );
        } else {
            mNetFlags.clear( NewGhost );
        }
    }

    public boolean isNewGhost() {
        return mNetFlags.test( NewGhost );
    }

    /**
     * Same pattern again, applied to the NetNearbyAdded flag.
     */
    public void setNetNearbyAdded(boolean on) {
        if (on) {
            mNetFlags.set( NetNearbyAdded );
        } else {
            mNetFlags.clear( NetNearbyAdded );
        }
    }

    public boolean isNetNearbyAdded() {
        return mNetFlags.test( NetNearbyAdded );
    }

    /**
     * This class offers only a test accessor for HiFiPassive, and likewise for TickLast and
     * NetOrdered below. These flags are read from mNetFlags here but never written by this class.
     */
    public boolean isHifiPassive() {
        return mNetFlags.test( HiFiPassive );
    }

    @Override
    public boolean onAdd() {
        return true;
    }

    @Override
    public void onRemove() {

    }

    public void processTick(Move move) {

    }

    public boolean isTickLast() {
        return mNetFlags.test( TickLast );
    }

    public boolean isNetOrdered() {
        return mNetFlags.test( NetOrdered );
    }


    public void setControllingClient(GameConnection con) {

    }

    public GameConnection getControllingClient() {
        return mControllingClient;
    }

    public GameBase getControlObject() {
        return null;
    }

    public void setControlObject(GameBase obj) {

    }

    public TickCache getTickCache() {
        return mTickCache;
    }

    public void scriptOnAdd() {

    }

    public void scriptOnNewDataBlock() {

    }

    public void setCameraFov(float mCameraFov) {

    }

    public float getCameraFov() {
        return 90.0f;
    }

    public float getDefaultCameraFov() {
        return 90.0f;
    }

    public boolean onlyFirstPerson() {
        return false;
    }

    public boolean useObjsEyePoint() {
        return false;
    }

    public float getDamageFlash() {
        return 1.0f;
    }

    public float getWhiteOut() {
        return 1.0f;
    }

    public boolean setDataBlock(GameBaseData blk) {

        return true;
    }

    public MoveList getMoveList() {
        return null;
    }

    public GameBase getControllingObject() {
        return null;
    }

    public boolean isValidCameraFov(float fov) {
        return true;
    }

    public void scriptOnRemove() {

    }

    public void writePacketData(GameConnection conn, BitStream stream) {

    }

    public void getCameraTransform(float pos, MatrixF mat) {
        MatrixF imat;

        imat = new MatrixF(true);
    }

    public void onMount(SceneObject obj, int node) {

    }

    public void onUnmount(SceneObject obj, int node) {

    }

    public void readPacketData(GameConnection conn, BitStream stream) {

    }

    @Override
    public int packUpdate(NetConnection conn, int updatemask, BitStream stream) {
        return 0;
    }

    @Override
    public void unpackUpdate(NetConnection conn, BitStream stream) {

    }

    public int getPacketDataChecksum(GameConnection conn) {
        return 0;
    }

    private void _onDatablockModified() {

    }

    public void computeNetSmooth( float backDelta ) {

    }

    public void inspectPostApply() {

    }

    protected static  boolean setDataBlockProperty( SimDataBlock block, int index, String data ) {
        return true;
    }


}

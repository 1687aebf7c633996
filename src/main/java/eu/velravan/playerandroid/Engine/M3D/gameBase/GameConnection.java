/*
 * Holds per-connection game state on top of NetConnection. This includes the control and camera
 * objects, damage flash and white-out levels, object selection, the camera position that decides
 * first person, the mission CRC, zone-in status and data block key and sequence counters. Static
 * getters expose the inherited server and local client connections typed as GameConnection. Most
 * accessors read or write a single field directly. GamePacketNotify extends the per-packet notify
 * record with a camera FOV value.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.SFX.SFXProfile;
import eu.velravan.playerandroid.Engine.Scene.SceneObject;
import eu.velravan.playerandroid.Engine.app.AuthInfo;
import eu.velravan.playerandroid.Engine.console.SimDataBlock;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.core.Stream.BitStream;
import eu.velravan.playerandroid.Engine.core.Stream.ResizeBitStream;
import eu.velravan.playerandroid.Engine.sim.NetConnection;
import eu.velravan.playerandroid.Engine.sim.NetObject;
import eu.velravan.playerandroid.Engine.sim.PacketNotify;

import java.util.Vector;

public class GameConnection extends NetConnection {
    public static final int CurrentProtocolVersion = 12;
    public static final int MinRequiredProtocolVersion = 12;
    public static final int BlockTypeMove = 2;
    public static final int GameConnectionBlockTypeCount = 1;
    public static final int DataBlocksDownloadDone = 4;
    public static final int DataBlocksDone = 6;
    public static final int MaxConnectArgs = 16;
    protected boolean mAIControlled;
    /**
     * Fixed 256-character buffer allocated with every connection object.
     */
    private char[] mDisconnectReason = new char[256];
    protected float mDamageFlash;
    protected float mWhiteOut;
    protected float mBlackOut;
    protected int mBlackOutTimeMS;
    protected int mBlackOutStartTimeMS;
    protected boolean mFadeToBlack;
    protected boolean mLagging;
    protected AuthInfo mAuthInfo;
    public MoveList mMoveList;
    /**
     * Static, so a single lag threshold is shared by all connections instead of being stored per
     * connection.
     */
    protected static int mLagThresholdMS;
    protected boolean mControlForceMismatch;
    private int mConnectArgc;
    private String mConnectArgv;
    private boolean mUpdateCameraFov;
    private float mCameraFov;
    private float mCameraPos;
    private boolean mUpdateFirstPerson;
    private boolean mFirstPerson;
    private SceneObject mPreSelectedObj;
    private SceneObject mRolloverObj;
    private SceneObject mSelectedObj;
    private int mPreSelectTimestamp;
    private SimObject mCameraObject;
    private SimObject mControlObject;
    private int mMissionCRC;
    private String mJoinPassword;
    private float mCameraSpeed;
    private int mLastControlRequestTime;
    private boolean mChangedSelectedObj;
    protected int mLastPacketTime;
    private int mDataBlockModifiedKey;
    private int mMaxDataBlockModifiedKey;
    private int mDataBlockSequence;
    private boolean zoned_in;
    /**
     * Package-private, so other classes in this package can reach it. java.util.Vector
     * synchronizes each individual call, not sequences of calls.
     */
    Vector<SimDataBlock> mDataBlockLoadList;

    /**
     * Casts the inherited static server connection. Null stays null, but a stored NetConnection
     * that is not a GameConnection throws ClassCastException.
     */
    public static GameConnection getConnectionToServer() {
        return (GameConnection) mServerConnection;
    }

    /**
     * Same cast rule as getConnectionToServer, applied to the local client connection.
     */
    public static GameConnection getLocalClientConnection() {
        return (GameConnection) mLocalClientConnection;
    }

    public static void consoleInit() {

    }

    /**
     * mControlObject is held as a SimObject, so the cast throws ClassCastException if it holds a
     * SimObject that is not a GameBase. A null field returns null.
     */
    public GameBase getControlObject() {
        return (GameBase) mControlObject;
    }

    /**
     * The data block modified key, its maximum and the sequence number are plain fields with no
     * range checks. Each setter stores any int, including negatives, and none of them keeps the
     * key at or below the maximum.
     */
    public int getDataBlockModifiedKey() {
        return mDataBlockModifiedKey;
    }

    public void setDataBlockModifiedKey(int dataBlockModifiedKey) {
        mDataBlockModifiedKey = dataBlockModifiedKey;
    }

    public int getMaxDataBlockModifiedKey() {
        return mMaxDataBlockModifiedKey;
    }

    public void setMaxDataBlockModifiedKey(int maxDataBlockModifiedKey) {
        mMaxDataBlockModifiedKey = maxDataBlockModifiedKey;
    }

    public int getDataBlockSequence() {
        return mDataBlockSequence;
    }

    public void setDataBlockSequence(int dataBlockSequence) {
        mDataBlockSequence = dataBlockSequence;
    }

    public float getDamageFlash() {
        return mDamageFlash;
    }

    public float getWhiteOut() {
        return mWhiteOut;
    }

    /**
     * Uses an exact float comparison. A camera position of 0.0f or -0.0f counts as first person,
     * while 0.001f does not.
     */
    public boolean isFirstPerson() {
        return mCameraPos == 0.0f;
    }

    public boolean isAIControlled() {
        return mAIControlled;
    }


    /**
     * Package-private, so only classes in this package can set or read the mission CRC.
     */
    void setMissionCRC(int crc) {
        mMissionCRC = crc;
    }

    int getMissionCRC() {
        return mMissionCRC;

    }

    public SceneObject getRolloverObj() {
        return mRolloverObj;
    }

    public SceneObject getSelectedObj() {
        return mSelectedObj;
    }

    /**
     * Only setZonedIn writes the private zoned_in field, and it only ever sets true. Once zoned
     * in, a connection therefore reports true for the rest of its life.
     */
    public boolean isZonedIn() {
        return zoned_in;
    }

    public void setZonedIn() {
        zoned_in = true;
    }

    /**
     * Non-static inner class, so each GamePacketNotify is bound to the GameConnection that created
     * it. It stores the camera FOV as an int alongside the base PacketNotify data.
     */
    protected class GamePacketNotify extends PacketNotify {
        int cameraFov;
    }

    protected PacketNotify allocNotify() {
        return null;
    }

    public boolean canRemoteCreate() {
        return true;
    }

    public void clearPreSelectedObj() {

    }

    protected void connectionError(String errorString) {

    }

    public void demoPlaybackComplete() {

    }

    public void detectLag() {

    }

    public AuthInfo getAuthInfo() {
        return null;
    }

    public float getBlackOut() {
        return 0.0f;
    }

    public GameBase getCameraObject() {
        return null;
    }

    public void setDisconnectReason(String reason) {

    }

    public void setJoinPassword(String password) {

    }

    public void handleConnectionMessage(int message, int sequence, int ack) {

    }

    @Override
    public boolean onAdd() {
        return true;
    }

    public void onConnectionEstablished(boolean isInitiator) {

    }

    public void onConnectionRejected(String reason) {

    }

    protected void onDeleteNotify(SimObject object) {

    }

    public void onDisconnect(String reason) {

    }

    protected void onEndGhosting() {

    }

    @Override
    public void onRemove() {

    }

    public void onTimedOut() {

    }

    public void preloadDataBlock(SimDataBlock block) {

    }

    public void preloadNextDataBlock(boolean hasNewData) {

    }

    public boolean readConnectAccept(BitStream stream, String errorBuffer) {
        return true;
    }

    public boolean readConnectRequest(BitStream stream, String errorBuffer) {
        return true;
    }

    protected void readPacket(BitStream bstream) {

    }

    protected boolean readDemoStartBlock(BitStream stream) {
        return true;
    }

    public boolean getControlCameraTransform(int dt, MatrixF mat) {
        return true;
    }

    public boolean getControlCameraDefaultFov(float fov) {
        return true;
    }

    public boolean getControlCameraFov(float fov) {
        return true;
    }

    public boolean getControlCameraVelocity(Point3F vel) {
        return true;
    }

    public boolean isValidControlCameraFov(float fov) {
        return true;
    }

    public boolean isControlObjectRotDampedCamera() {
        return true;
    }

    protected void packetDropped(PacketNotify notify) {

    }

    protected void packetReceived(PacketNotify notify) {

    }

    public void play2D(SFXProfile profile) {

    }

    public void play3D(SFXProfile profile, MatrixF transform) {

    }

    protected void ghostPreRead(NetObject obj, boolean newGhost) {

    }

    protected void ghostReadExtra(NetObject obj, BitStream bstream, boolean newGhost) {

    }

    protected void ghostWriteExtra(NetObject obj, BitStream bstream) {

    }

    public void setAuthInfo(AuthInfo info) {

    }

    public void setBlackOut(boolean fadeToBlack, int timeMS) {

    }

    public void setCameraObject(GameBase camObj) {

    }

    public void setConnectArgs(int argc, String argv) {

    }

    public boolean setControlCameraFov(float fov) {
        return true;
    }

    public void setControlObject(GameBase object) {

    }

    public void setFirstPerson(boolean firstPerson) {

    }

    public void setPreSelectedObjFromRollover() {

    }

    public void setRolloverObj(SceneObject obj) {

    }

    public void setSelectedObj(SceneObject obj, boolean clearCurrentObject) {

    }

    public void setSelectedObjFromPreSelected() {

    }

    public void writeConnectAccept(BitStream stream) {

    }

    public void writeConnectRequest(BitStream stream) {

    }

    protected void writeDemoStartBlock(ResizeBitStream stream) {

    }

    protected void writePacket(BitStream bstream, PacketNotify notify) {

    }

    public void doneScopingScene() {

    }

    public void fileDownloadSegmentComplete() {

    }

    protected void handleRecordedBlock(int token, int size, String data) {

    }

    public void handleStartupError(String errorString) {

    }

    public void onConnectTimedOut() {

    }
}

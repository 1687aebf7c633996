/*
 * Holds the state of a 3D view camera: a transform (position and orientation) and an edit orbit
 * point, from which a look-at view matrix is built, plus integer motion-mode codes and orbit and
 * flight parameters. The constructor creates the transform and the orbit point, then registers the
 * instance as the renderer's camera. setPosition rebuilds the view matrix at once. lookAt and
 * setRotation only store values, so a new target reaches the matrix only at the next setPosition
 * call. Several query methods return fixed values, such as true from isCamera and onAdd and zero
 * for the fields of view.
 */
package eu.velravan.playerandroid.Engine.M3D;

import eu.velravan.playerandroid.Engine.M3D.gameBase.GameBase;
import eu.velravan.playerandroid.Engine.M3D.gameBase.GameConnection;
import eu.velravan.playerandroid.Engine.M3D.gameBase.Move;
import eu.velravan.playerandroid.Engine.Math.AngAxisF;
import eu.velravan.playerandroid.Engine.Math.MatrixF;
import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.TransformF;
import eu.velravan.playerandroid.Engine.Math.VectorF;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.Stream.BitStream;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLDraw;
import eu.velravan.playerandroid.Engine.sim.NetConnection;

public class CameraBase extends ShapeBase {
    /**
     * Groups a position and a rotation with their rate vectors; as an inner class, each instance
     * belongs to one CameraBase, and here only mDelta refers to it.
     */
    public class StateDelta {
        Point3F pos;
        Point3F rot;
        VectorF posVec;
        VectorF rotVec;
    }

    /**
     * No method here assigns it, so it keeps Java's default 0, which equals StationaryMode.
     */
    protected int mMode;
    /**
     * The codes are per-instance ints, not constants, so changing one alters comparisons such as
     * isEditOrbitMode for that camera only.
     */
    public int StationaryMode = 0;
    public int FreeRotateMode = 1;
    public int FlyMode = 2;
    public int OrbitObjectMode = 3;
    public int OrbitPointMode = 4;
    public int TrackObjectMode = 5;
    public int OverheadMode = 6;
    public int EditOrbitMode = 7;

    /**
     * Stays all zeros until the first setPosition call; getViewMatrix hands out this same array,
     * so callers see later rebuilds and can also write into it.
     */
    private float[] mViewMatrix = new float[16];

    // Looks from the camera position toward the edit orbit point, with Z as up.
    protected void setViewMatrix() {
        GLDraw.setLookAtM(mViewMatrix, 0, mTransform.getPosition().x, mTransform.getPosition().y, mTransform.getPosition().z, mEditOrbitPoint.x, mEditOrbitPoint.y, mEditOrbitPoint.z, 0, 0, 1);
    }
    public float[] getViewMatrix() {
            return mViewMatrix;
    }

    public int getMode(){
        return mMode;
    }
    /**
     * Keeps the current orientation and replaces only the position, then rebuilds the view matrix
     * so the eye moves while still facing mEditOrbitPoint.
     */
    public void setPosition(final Point3F position) {
            mTransform.set(position,mTransform.getOrientation());
            setViewMatrix();
    }
    /**
     * The viewing position, as setPosition stores it in mTransform.
     */
    public Point3F getPosition(){
        return mTransform.getPosition();
    }

    public Point3F getRotation(){
        return mRot;
    }
    /**
     * Only the orientation changes; the view matrix is not rebuilt, and it is derived from
     * position and orbit point alone.
     */
    public void setRotation(final AngAxisF ornt) {
            mTransform.set(mTransform.getPosition(),ornt);
    }

    public Point3F getOffset() {
        return mOffset;
    }

    /**
     * Stores the caller's object itself, so later changes the caller makes to that point move the
     * target; the matrix updates only on the next setPosition.
     */
    public void lookAt(Point3F mEditOrbitPoint) {
        this.mEditOrbitPoint = mEditOrbitPoint;
    }

    /**
     * Compares references: passing the stored object does nothing, while a different object with
     * equal coordinates still replaces it, so the field always ends up referring to the argument.
     */
    public void setOffset(Point3F mOffset) {
        if (this.mOffset != mOffset) {
            this.mOffset = mOffset;
        }
    }

    public GameBase getOrbitObject() {
        return mOrbitObject;
    }

    public boolean isObservingClientObject() {
        return mObservingClientObject;
    }

    public VectorF getVelocity() {
        return mVelocity;
    }

    public VectorF getAngularVelocity() {
        return mAngularVelocity;
    }

    /**
     * Reports the mNewtonRotation flag.
     */
    public boolean isRotationDamped() {
        return mNewtonRotation;
    }

    public void setAngularForce(float mAngularForce) {
        this.mAngularForce = mAngularForce;
    }

    public void setAngularDrag(float mAngularDrag) {
        this.mAngularDrag = mAngularDrag;
    }

    public void setMass(float mMass) {
        this.mMass = mMass;
    }

    public void setDrag(float mDrag) {
        this.mDrag = mDrag;
    }

    public void setFlyForce(float mFlyForce) {
        this.mFlyForce = mFlyForce;
    }

    public void setSpeedMultiplier(float mSpeedMultiplier) {
        this.mSpeedMultiplier = mSpeedMultiplier;
    }

    public void setBrakeMultiplier(float mBrakeMultiplier) {
        this.mBrakeMultiplier = mBrakeMultiplier;
    }

    /**
     * Compares against this instance's EditOrbitMode field, 7 unless reassigned; with mMode at its
     * default 0 this yields false.
     */
    public boolean isEditOrbitMode() {
        return mMode == EditOrbitMode;
    }

    /**
     * No method in this class assigns the flag, so here it stays false.
     */
    public boolean getValidEditOrbitPoint() {
        return mValidEditOrbitPoint;
    }

    public TransformF getCameraTransform() {
        return mTransform;
    }

    /**
     * Static, so the value is shared by every camera; nothing here assigns it, so it reads 0.0.
     */
    public static float getMovementSpeed() {
        return smMovementSpeed;
    }

    /**
     * mPosition, mRot, mVelocity and mAngularVelocity are never assigned in this class, so the
     * getters of the last three return null unless a subclass sets them.
     */
    protected Point3F mPosition;

    /**
     * Returned by getRotation; it is separate from the orientation in mTransform that setRotation
     * replaces, so the two are not synchronized here.
     */
    protected Point3F mRot;
    protected float mSpeedMultiplier;
    protected boolean mObservingClientObject;

    protected Point3F mOffset;

    protected GameBase mOrbitObject;
    protected float mMinOrbitDist;
    protected float mMaxOrbitDist;
    protected float mCurOrbitDist;
    protected boolean mLocked;
    protected boolean mNewtonRotation;

    protected VectorF mVelocity;
    protected VectorF mAngularVelocity;


    protected float mMass;
    protected float mDrag;
    protected float mFlyForce;
    protected float mAngularForce;
    protected float mAngularDrag;
    protected boolean mNewtonMode;
    protected float mBrakeMultiplier;

    protected float mCurrentEditOrbitDist;
    protected Point3F mEditOrbitPoint;
    protected boolean mValidEditOrbitPoint;

    static protected float smMovementSpeed;




    /**
     * mTransform and mEditOrbitPoint are created before the renderer receives this reference, so
     * both are non-null when it does; a subclass constructor body has not yet run at that point.
     */
    public CameraBase() {
        mTransform = new TransformF(1, 0, 0, 0, 0, 1, 0);
        mEditOrbitPoint = new Point3F(0, 0, 0);
        console.getRenderer().setCamera(this);
    }

    public void onEditorEnable() {
    }

    public void onEditorDisable() {
    }

    public static void consoleInit() {
    }

    public static void initPersistFields() {
    }

    protected void _setRenderPosition(Point3F offset, Point3F rot) {
    }

    protected void _setPosition(Point3F offset, Point3F rot) {
    }


    public void setFlyMode() {
    }

    public void setNewtonFlyMode() {
    }

    public void getCameraTransform( float[] mat, MatrixF matf ) {
    }


    protected void _calcEditOrbitPoint(MatrixF orientation, Point3F point) {
    }

    protected void _calcOrbitPoint(MatrixF orientation, Point3F point) {
    }

    protected void _validateEyePoint(float pos, MatrixF orientation) {
    }


    public void setARMode() {
    }

    public void setEditOrbitMode() {
    }

    public void setOrbitMode(GameBase obj, Point3F pos, Point3F rot, Point3F offset, float minDist, float maxDist, float curDist, boolean locked, boolean newtonRotation) {
    }

    public boolean isCamera() {
        return true;
    }

    public float getWhiteOut() {
        return 0;
    }

    public float getDamageFlash() {
        return 0;
    }

    public void setTrackObject(GameBase trackObject, Point3F cameraOffset) {
    }





    /**
     * Returns the live target object that setViewMatrix reads, so modifying it changes where the
     * next setPosition aims.
     */
    public Point3F getEditOrbitPoint() {
        return mEditOrbitPoint;
    }

    public void setEditOrbitPoint(final Point3F position) {
    }

    public void setValidEditOrbitPoint(boolean valid) {
    }


    public void onRemove() {
    }

    public void onDeleteNotify(SimObject object) {
    }

    /**
     * Never created in this class, so it stays null.
     */
    protected StateDelta mDelta;

    public void setTransform(final MatrixF mat) {
    }

    public void setRenderTransform(final MatrixF mat) {
    }

    public void setVelocity(VectorF velocity) {
    }

    public void setAngularVelocity(VectorF angularVelocity) {
    }

    public void setCameraFov(float fov) {
    }

    public void autoFitRadius(float radius) {
    }

    /**
     * Accepts every value, including zero and negative numbers.
     */
    public boolean isValidCameraFov(float fov) {
        return true;
    }

    public float getDefaultCameraFov() {
        return 0;
    }

    public float getCameraFov() {
        return 0;
    }

    public void interpolateTick(float dt) {
    }

    public void processTick(Move move) {
    }


    /**
     * Returns true to report a successful add.
     */
    public boolean onAdd() {
        return true;
    }

    public void readPacketData(GameConnection conn, BitStream bstream) {

    }

    public void writePacketData(GameConnection conn, BitStream bstream) {
    }

    public int packUpdate(NetConnection conn, int mask, BitStream bstream) {
        return 0;
    }

    public void unpackUpdate(NetConnection conn, BitStream bstream) {
    }

}

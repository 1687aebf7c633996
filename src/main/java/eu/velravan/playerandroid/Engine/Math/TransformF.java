package eu.velravan.playerandroid.Engine.Math;

/// TransformF is a rotation followed by a translation. Can also be
/// interpreted as a 4x3 matrix.
public class TransformF
{
	/// This object rotation in AngAxisF form.
	private AngAxisF mOrientation = new AngAxisF();

	/// This object position.
	private Point3F mPosition;

	/// Set this object position and rotation.
	/// @param rot Input rotation.
	public void set(final Point3F pos, final AngAxisF rot)
	{
		// The given objects are stored directly, so later changes to them also change this
		// transform.
		mPosition = pos;
		mOrientation = rot;
	}

//-------------------------------------------------------------------------
// Constructors
//-------------------------------------------------------------------------
	/// Default constructor.
	public TransformF()
	{
		set(new Point3F(0.0f,0.0f,0.0f),new AngAxisF(new Point3F(0.0f,0.0f,1.0f),0.0f));
		// Zero position and a zero angle about z, which is no rotation.
		mHasRotation = true;
	}

	/// Construct from 7 floats.
	public TransformF(float x, float y, float z, float qx, float qy, float qz, float angle)
	{
		mPosition = new Point3F(x,y,z);
		mOrientation = new AngAxisF(new Point3F(qx,qy,qz),angle);
		mHasRotation = true;
	}

	/// Initialize from a position and a rotation.
	public TransformF(final Point3F pos, final AngAxisF rot)
	{
		set(pos,rot);
		mHasRotation = true;
	}

	/// Initialize from a matrix (4x3).
	public TransformF(MatrixF m)
	{
		set(m);
		mHasRotation = true;
	}

	/// Returns whether this transform has a rotation.
	public boolean hasRotation()
	{
		// Every constructor shown sets this to true.
		return mHasRotation;
	}

	private boolean mHasRotation;

	/// Set a matrix (4x3) as a rotation and translation.
	public void set(MatrixF m)
	{
		mPosition = m.getPosition();
		mOrientation.set(m);
	}

	/// Gets rotation into a matrix (4x3).
	public MatrixF getMatrix()
	{
		// The rotation is written first, then the position is set from mPosition.
		MatrixF ret = new MatrixF(true);
		mOrientation.setMatrix(ret);
		ret.setPosition(mPosition);
		return ret;
	}

	/// Gets this object position.
	public Point3F getPosition()
	{
		// Returns the stored object, so editing it moves this transform.
		return mPosition;
	}

	/// Gets this object rotation in AngAxisF form.
	public AngAxisF getOrientation()
	{
		return mOrientation;
	}
};

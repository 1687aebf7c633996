package eu.velravan.playerandroid.Engine.Math;

public class AngAxisF {
	public Point3F axis;
	public float angle;

	
	
	public AngAxisF() {
		
	}
	public AngAxisF(Point3F a, float angle) {
		set(a, angle);
	}
	
	
	public AngAxisF(MatrixF m) {
		set(m);
	}
	
	public AngAxisF(QuatF q) {
		set(q);
	}
	
	public AngAxisF set(Point3F a, float f) {
		axis = a;
		angle = f;
		return this;
	}
	
	public AngAxisF set(MatrixF m) {
		set(new QuatF(m));
		return this;
	}
	
	/**
	 * angle = 2*acos(w) and axis = (x,y,z) normalised. w is clamped to [-1,1] first, so rounding
	 * past one gives no NaN. For example, w=1 gives angle 0 and a zero vector, so the X axis is used.
	 */
	public AngAxisF set(QuatF q) {
		angle = 2.f *(float) Math.acos(Math.max(-1.f, Math.min(1.f, q.w)));
		float n = (float) Math.sqrt(q.x * q.x + q.y * q.y + q.z * q.z);
		// An existing axis object is reused, so a Point3F passed to set(Point3F,float) gets
		// overwritten in place.
		if (axis == null)
			axis = new Point3F(0.0f, 0.0f, 0.0f);
		if (n != 0.f)
			axis.set(q.x / n, q.y / n, q.z / n);
		else
			axis.set(1.f, 0.f, 0.f);
		return this;
	}
	
	public boolean isEqual(AngAxisF a) {
		// Angles match within 0.0001. Both axes must be non-null.
		return Math.abs(angle - a.angle) < 0.0001f && axis.equal(a.axis);
	}
	
	public boolean NotEqual(AngAxisF a) {
		return !isEqual(a);
	}
	
	public MatrixF setMatrix(MatrixF inout) {
		return new QuatF(this).setMatrix(inout);
	}
	
	public static void RotateX(float angle, MatrixF inout) {
		new AngAxisF(new Point3F(1.f, 0.0f, 0.0f), angle).setMatrix(inout);
	}
	public static void RotateY(float angle, MatrixF inout) {
		new AngAxisF(new Point3F(0.0f, 1.f, 0.0f), angle).setMatrix(inout);
	}
	public static void RotateZ(float angle, MatrixF inout) {
		new AngAxisF(new Point3F(0.0f, 0.0f, 1.f), angle).setMatrix(inout);
	}
	
	/**
	 * A fresh rotation matrix is built on every call and the result is written into out. p must be
	 * a VectorF at runtime or the cast throws.
	 */
	public static void RotateX(float angle, Point3F p, Point3F out) {
		MatrixF m = new MatrixF(true);
		RotateX(angle, m);
		m.mulV((VectorF)p, out);
	}
	public static void RotateY(float angle, Point3F p, Point3F out) {
		MatrixF m = new MatrixF(true);
		RotateY(angle, m);
		m.mulV((VectorF)p, out);
	}
	public static void RotateZ(float angle, Point3F p, Point3F out) {
		MatrixF m = new MatrixF(true);
		RotateZ(angle, m);
		m.mulV((VectorF)p, out);
	}
	

}

/*
 * Represents a rotation as a quaternion with vector part x, y, z and scalar part w, and converts
 * it to and from axis-angle, Euler angles and 4x4 matrices held as flat 16-float arrays at index
 * 4*i+j. Many operations change this instance and return it for chaining, while minus and
 * mul(float) return new objects. Comparison, interpolation and point rotation are all built from
 * the same product, dot, normalize and inverse steps.
 */
package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

public class QuatF
{
	/// Axis components
	public float x, y, z;
	/// Angle component
	public float w;


	public QuatF()
	{}

	public QuatF(float x, float y, float z, float w)
	{
		set(x, y, z, w);
	}

	public QuatF(Point3F v, float a)
	{
		set(v, a);
	}

	public QuatF(MatrixF mat)
	{
		set(mat);
	}

	public QuatF(AngAxisF aa)
	{
		set(aa);
	}

	public QuatF(EulerF e)
	{
		set(e);
	}

	public QuatF set(float qx, float qy, float qz, float qw)
	{
		x = qx;
		y = qy;
		z = qz;
		w = qw;
		return this;
	}

	public QuatF set(Point3F v, float a)
	{
		// The quaternion encodes half the angle: for a = pi the sine is 1 and the cosine 0, so
		// axis (0,0,1) gives (0,0,1,0). The axis is used as given, so only a unit axis yields a
		// unit quaternion.
		float r = a * 0.5f;
		float s = (float)Math.sin(r);
		float c = (float)Math.cos(r);

		x = v.x * s;
		y = v.y * s;
		z = v.z * s;
		w = c;

		return this;
	}

	public QuatF set(MatrixF mat)
	{
		float[] m = mat.getM();

		// Compute trace from diagonal.
		float trace = m[qidx(0,0)] +
				m[qidx(1,1)] +
				m[qidx(2,2)];

		// With a positive trace, w is large enough to divide by safely. Example: the identity
		// matrix has trace 3, so s = 2, w = 1, invs = 0.25 and every off-diagonal difference is 0,
		// giving (0,0,0,1).
		if ( trace > 0.0f )
		{
			float s = (float)Math.sqrt( trace + 1.0f );
			w = s * 0.5f;
			float invs = 0.5f / s;
			x = ( m[qidx( 1,2 )] - m[qidx( 2,1 )] ) * invs;
			y = ( m[qidx( 2,0 )] - m[qidx( 0,2 )] ) * invs;
			z = ( m[qidx( 0,1 )] - m[qidx( 1,0 )] ) * invs;
		}
		else
		{
			// Otherwise the largest diagonal element is chosen as i, which keeps the square root
			// argument large and the later division by s stable. j and k are the other two axes in
			// cyclic order. Example: diagonal (-1,-1,1) with zeros elsewhere (a half turn about z)
			// gives i = 2, j = 0, k = 1 and s = 2, so z = 1 and the rest are 0.
			int i = 0;

			if ( m[qidx(1,1)] > m[qidx(0,0)] )
				i = 1;

			if ( m[qidx(2,2)] > m[qidx(i, i)] )
				i = 2;

			int j = (i + 1) % 3;
			int k = (j + 1) % 3;

			float s = (float)Math.sqrt( m[qidx(i, i)] - (m[qidx(j, j)] + m[qidx(k, k)]) + 1.0f );

			// i, j and k are a permutation of 0..2, so these three chains each write a different
			// one of x, y and z.
			if ( i == 0 )
				x = s * 0.5f;
			else if (i == 1)
				y = s * 0.5f;
			else if (i == 2)
				z = s * 0.5f;

			s = 0.5f / s;

			if (j == 0 )
				x = ( m[qidx( i,j )] + m[qidx( j,i )] ) * s;
			else if (j == 1)
				y = ( m[qidx( i,j )] + m[qidx( j,i )] ) * s;
			else if (j == 2)
				z = ( m[qidx( i,j )] + m[qidx( j,i )] ) * s;

			if (k == 0)
				x = ( m[qidx( i,k )] + m[qidx( k,i )] ) * s;
			else if (k == 1)
				y = ( m[qidx( i,k )] + m[qidx( k,i )] ) * s;
			else if (k == 2)
				z = ( m[qidx( i,k )] + m[qidx( k,i )] ) * s;

			w = ( m[qidx(j,k)] - m[qidx(k,j)] ) * s;
		}

		// Normalizing removes float drift, and a result of zero length becomes identity.
		normalize();

		return this;
	}

	public QuatF set(AngAxisF aa)
	{
		return set(aa.axis, aa.angle);
	}

	public QuatF set(EulerF angles)
	{
		// Each angle is negated and halved before its sine and cosine are taken, and the products
		// below combine the three half-angle rotations. With all angles zero every sine is 0, so
		// the result is (0,0,0,1).
		float cx = (float)Math.cos(-angles.x * 0.5f);
		float sx = (float)Math.sin(-angles.x * 0.5f);
		float cy = (float)Math.cos(-angles.y * 0.5f);
		float sy = (float)Math.sin(-angles.y * 0.5f);
		float cz = (float)Math.cos(-angles.z * 0.5f);
		float sz = (float)Math.sin(-angles.z * 0.5f);

		float cycz = cy * cz;
		float sysz = sy * sz;
		float sycz = sy * cz;
		float cysz = cy * sz;

		w = cycz * cx + sysz * sx;
		x = cycz * sx + sysz * cx;
		y = sycz * cx - cysz * sx;
		z = cysz * cx - sycz * sx;

		return this;
	}

	private int qidx(int i, int j)
	{
		// Flat index of element (i, j): for example (1,2) maps to 6 and (3,3) maps to 15.
		return 4 * i + j;
	}

	public boolean isEqual(QuatF q)
	{
		// Both operands are compared as normalized copies, so neither this nor q is changed. t
		// times the inverse of n is the rotation from q to this.
		QuatF t = new QuatF(x, y, z, w).normalize();
		QuatF n = new QuatF(q.x, q.y, q.z, q.w);
		n.normalize();
		//invert() on a quaternion and multiply() by original should result in identity.
		n.inverse();
		// isIdentity tests only x, y and z, so q and its negation, which are the same rotation,
		// compare equal.
		t.multiply(n);
		//compare against identity
		return t.isIdentity();
	}

	public boolean NotEqual(QuatF q)
	{
		return !isEqual(q);
	}

	public QuatF multiply(QuatF rq)
	{
		// Computes the product this * rq into locals first, because each new component needs all
		// four old values. Example: (1,0,0,0) times (0,1,0,0) gives (0,0,1,0).
		float nw = w * rq.w - x * rq.x - y * rq.y - z * rq.z;
		float nx = w * rq.x + x * rq.w + y * rq.z - z * rq.y;
		float ny = w * rq.y + y * rq.w + z * rq.x - x * rq.z;
		float nz = w * rq.z + z * rq.w + x * rq.y - y * rq.x;

		w = nw;
		x = nx;
		y = ny;
		z = nz;

		return this;
	}

	/// Divide by another quaternion.
	public QuatF divide(QuatF rq)
	{
		// Inverts a copy of rq, so rq itself stays unchanged.
		return multiply(new QuatF(rq.x, rq.y, rq.z, rq.w).inverse());
	}

	/// Add another quaternion.
	public QuatF add(QuatF rq)
	{
		x += rq.x;
		y += rq.y;
		z += rq.z;
		w += rq.w;
		return this;
	}

	public QuatF substract(QuatF rq)
	{
		x -= rq.x;
		y -= rq.y;
		z -= rq.z;
		w -= rq.w;
		return this;
	}

	public QuatF multiply(float s)
	{
		x *= s;
		y *= s;
		z *= s;
		w *= s;
		return this;
	}

	/// Division by scalar.
	public QuatF divide(float s)
	{
		x /= s;
		y /= s;
		z /= s;
		w /= s;
		return this;
	}

	/**
	 * Unlike substract, this returns a new quaternion and leaves this unchanged.
	 */
	public QuatF minus(QuatF r)
	{
		return new QuatF(x - r.x, y - r.y, z - r.z, w - r.w);
	}

	/**
	 * Unlike multiply(float), this returns a new quaternion.
	 */
	public QuatF mul(float s)
	{
		return new QuatF(x * s, y * s, z * s, w * s);
	}

	/// Square this quaternion.
	public QuatF square()
	{
		// 2w is taken before w is overwritten. The new scalar is w² minus the squared vector
		// length, and the new vector part is the old one times 2w. Example: (0,0,1,0) squared
		// gives (0,0,0,-1).
		float mult = 2f * w;
		w = w * w - (x * x + y * y + z * z);
		x *= mult;
		y *= mult;
		z *= mult;
		return this;
	}

	/// Quaternion componentwise unary negation.
	public QuatF neg()
	{
		x = -x;
		y = -y;
		z = -z;
		w = -w;
		return this;
	}

	/// Return the dot product of this quat by another quat.
	public float dot(QuatF q)
	{
		return (w * q.w + x * q.x + y * q.y + z * q.z);
	}

	/// Return the matrix form of this quaternion.
	public MatrixF setMatrix(MatrixF mat)
	{
		// A vector part whose squared length is near zero means no rotation, so the matrix is
		// simply set to identity.
		if ((x * x + y * y + z * z) < 1.0e-19f)
		{
			mat.identity();
			return mat;
		}
		// The entries are written into mat's array and stored back with set. Row 3 and column 3
		// become (0,0,0,1), so the matrix has no translation. The layout matches what set(MatrixF)
		// reads back: m(0,1) minus m(1,0) is 4wz, and with s = 2w, multiplying by 0.5/s recovers
		// z.
		float[] m = mat.getM();

		float twox = x + x;
		float twoy = y + y;
		float twoz = z + z;
		float xx = x * twox;
		float xy = x * twoy;
		float xz = x * twoz;
		float xw = w * twox;
		float yy = y * twoy;
		float yz = y * twoz;
		float yw = w * twoy;
		float zz = z * twoz;
		float zw = w * twoz;

		m[qidx(0, 0)] = 1.0f - (yy + zz);
		m[qidx(1, 0)] = xy - zw;

		m[qidx(2, 0)] = xz + yw;
		m[qidx(3, 0)] = 0.0f;

		m[qidx(0, 1)] = xy + zw;
		m[qidx(1, 1)] = 1.0f - (xx + zz);

		m[qidx(2, 1)] = yz - xw;
		m[qidx(3, 1)] = 0.0f;

		m[qidx(0, 2)] = xz - yw;
		m[qidx(1, 2)] = yz + xw;

		m[qidx(2, 2)] = 1.0f - (xx + yy);
		m[qidx(3, 2)] = 0.0f;

		m[qidx(0, 3)] = 0;
		m[qidx(1, 3)] = 0;
		m[qidx(2, 3)] = 0;
		m[qidx(3, 3)] = 1;

		mat.set(m);
		return mat;
	}

	/// Normalize this quaternion.
	public QuatF normalize()
	{
		// A zero-length quaternion cannot be scaled to unit length, so it becomes identity instead
		// of being divided by zero.
		float n = (float)Math.sqrt(x * x + y * y + z * z + w * w);
		if (n == 0.0f)
			identity();
		else
		{
			x /= n;
			y /= n;
			z /= n;
			w /= n;
		}
		return this;
	}

	/// Invert this quaternion so that axis components are negated.
	public QuatF inverse()
	{
		// A unit quaternion's inverse is its conjugate. Otherwise the conjugate is divided by the
		// squared norm, and the exact float test sends nearly unit values down that path. A zero
		// quaternion keeps norm 1 and stays zero.
		if (w * w + x * x + y * y + z * z == 1.0f)
		{
			x = -x;
			y = -y;
			z = -z;
		}
		else
		{
			float norm = w * w + x * x + y * y + z * z;
			if (norm == 0.0f)
				norm = 1.0f;

			float invNorm = 1.0f / norm;
			w *= invNorm;
			x *= -invNorm;
			y *= -invNorm;
			z *= -invNorm;
		}

		return this;
	}

	/// Constructs an identity quaternion (0 rotation on all axis's).
	public QuatF identity()
	{
		x = y = z = 0.0f;
		w = 1.0f;
		return this;
	}

	public boolean QuatIsZero(float val)
	{
		// Uses an absolute tolerance of 0.0001.
		return Math.abs(val) < 0.0001f;
	}

	public boolean QuatIsEqual(float v1, float v2, float epsilon)
	{
		return Math.abs(v1 - v2) < 0.0001f;
	}

	/// Test for identity rotation.
	public boolean isIdentity()
	{
		// Only the vector part is tested, so (0,0,0,-1) and (0,0,0,2) also count as identity.
		return (QuatIsZero(x) &&
				QuatIsZero(y) &&
				QuatIsZero(z));
	}

	/// Constant identity quaternion
	public static final QuatF Identity = new QuatF().identity();

	/**
	 * Passing this as from works because interpolate computes each output component from the
	 * matching input component alone.
	 */
	public QuatF slerp(QuatF q, float t)
	{
		return interpolate(this, q, t);
	}

	public QuatF extrapolate(QuatF qFrom, QuatF qTo, float t)
	{
		// qTo's components are copied into local arrays so that the sign flip below leaves qTo
		// unchanged.
		float quatTo[] = new float[4];
		quatTo[0] = qTo.x; quatTo[1] = qTo.y; quatTo[2] = qTo.z; quatTo[3] = qTo.w;
		double to1[] = new double[4];
		float cosom;
		double omega, scale0, scale1;

		// calc cosine
		cosom = qFrom.x * quatTo[0] + qFrom.y * quatTo[1]
				+ qFrom.z * quatTo[2] + qFrom.w * quatTo[3];

		// adjust signs (if necessary)
		if ( cosom < 0.0 )
		{ cosom = -cosom; to1[0] = - quatTo[0];
			to1[1] = - quatTo[1];
			to1[2] = - quatTo[2];
			to1[3] = - quatTo[3];
		} else
		{
			to1[0] = quatTo[0];
			to1[1] = quatTo[1];
			to1[2] = quatTo[2];
			to1[3] = quatTo[3];
		}

		// calculate coefficients

		if ( (1.0f - cosom) > 0.00001f )
		{
			// standard case
			omega = Math.acos(cosom);
			// Solves slerp in reverse: the result R is chosen so that slerp from qFrom toward R
			// with parameter t lands on qTo. qTo lies at angle omega from qFrom, which is t times
			// the full angle theta. With t = 0.5, R lies at twice qTo's angle. t must be nonzero.
			double theta = omega / t;
			double invSin = 1.0 / Math.sin(t * theta);
			scale0 = Math.sin(theta) * invSin;
			scale1 = Math.sin((1.0 - t) * theta) * invSin;
		} else
		{
			// "from" and "to" quaternions are very close
			//  ... so we can do a linear extrapolation
			scale0 = 1.0f / t;
			scale1 = (1.0 - t) / t;
		}
		// calculate final values
		x = (float)(scale0 * to1[0] - scale1 * qFrom.x);
		y = (float)(scale0 * to1[1] - scale1 * qFrom.y);
		z = (float)(scale0 * to1[2] - scale1 * qFrom.z);
		w = (float)(scale0 * to1[3] - scale1 * qFrom.w);
		return this;
	}

	/// Spherical linear interpolation: interpolates between two quats, maintains constance of speed rate.
	public QuatF interpolate(QuatF from, QuatF to, float t)
	{
		// A negative dot product means to points the long way around. Since q and -q are the same
		// rotation, negating to picks the shorter arc.
		double to1[] = new double[4];
		double omega, cosom, sinom, scale0, scale1;

		// calc cosine
		cosom = from.dot(to);

		// adjust signs (if necessary)
		if ( cosom < 0.0 )
		{
			cosom = -cosom;
			to1[0] = -to.x;
			to1[1] = -to.y;
			to1[2] = -to.z;
			to1[3] = -to.w;
		} else
		{
			to1[0] = to.x;
			to1[1] = to.y;
			to1[2] = to.z;
			to1[3] = to.w;
		}

		// calculate coefficients
		if ( (1.0 - cosom) > 1e-05 )
		{
			// standard case
			omega = Math.acos(cosom);
			// The weights sin((1-t)ω)/sin ω and sin(tω)/sin ω keep the angular speed constant.
			// Example: with ω = 90° and t = 0.5, both weights are sin 45° ≈ 0.707.
			sinom = Math.sin( omega );
			scale0 = Math.sin((1.0 - t) * omega) / sinom;
			scale1 = Math.sin( t * omega) / sinom;
		} else
		{
			// "from" and "to" quaternions are very close
			//  ... so we can do a linear interpolation
			scale0 = 1.0 - t;
			// For nearly parallel inputs, sin ω is close to zero, so linear weights are used
			// instead. The result is then not exactly unit length.
			scale1 = t;
		}

		// calculate final values
		x = (float)(scale0 * from.x + scale1 * to1[0]);
		y = (float)(scale0 * from.y + scale1 * to1[1]);
		z = (float)(scale0 * from.z + scale1 * to1[2]);
		w = (float)(scale0 * from.w + scale1 * to1[3]);
		return this;
	}

	/// Get the angle between two quaternions.
	public float angleBetween(QuatF q)
	{
		// Takes the acos of the 4D dot product, which is the angle between the quaternions as 4D
		// vectors. A product outside [-1,1] from rounding makes Math.acos return NaN.
		double product = q.x * x + q.y * y + q.z * z + q.w * w;
		return (float)Math.acos(product);
	}

	/** Gets a point rotated by the quaternion. */
	public Point3F mulP(Point3F p, Point3F dst)
	{
		// Rotates by forming inverse(q) * p * q, with p as a quaternion whose w is 0, and writes
		// the vector part to dst. n is reused as the destination of the second product, which mul
		// allows because n is neither operand.
		QuatF pq = new QuatF();
		/* build the quaternion out of the point */
		QuatF n = new QuatF(p.x, p.y, p.z, 0);
		QuatF qi = new QuatF(x, y, z, w).inverse();
		pq.mul(qi, n);
		n.mul(pq, this);

		dst.set(n.x, n.y, n.z);

		return dst;
	}

	public QuatF mul(QuatF r, QuatF r2)
	{
		// Fields are written while the products are still being computed, so the destination must
		// differ from both operands. The assert checks this.
		console.AssertFatal(r != this && r2 != this, "QuatF::mul: dest should not be same as source");

		w = r.w * r2.w - r.x * r2.x - r.y * r2.y - r.z * r2.z;
		x = r.w * r2.x + r.x * r2.w + r.y * r2.z - r.z * r2.y;
		y = r.w * r2.y + r.y * r2.w + r.z * r2.x - r.x * r2.z;
		z = r.w * r2.z + r.z * r2.w + r.x * r2.y - r.y * r2.x;

		return this;
	}

	public QuatF shortestArc( VectorF from, VectorF to )
	{
		// For unit vectors, s = sqrt(2(1 + cos θ)) equals 2cos(θ/2), so w is cos(θ/2) and the
		// cross product divided by s is axis·sin(θ/2). Example: x axis to y axis gives cross
		// (0,0,1), dot 0 and s = √2, so the result is (0,0,0.707,0.707). Opposite vectors give s =
		// 0 and NaN components.
		VectorF c = new VectorF(Point3F.mCross(from, to));
		float s = (float)Math.sqrt( 2 * (1 + Point3F.mDot(from, to)));
		x = c.x / s;
		y = c.y / s;
		z = c.z / s;
		w = s / 2;

		return this;
	}
}

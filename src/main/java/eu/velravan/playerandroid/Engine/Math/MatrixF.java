/*
 * Stores a 4x4 float transform in a 16-entry array laid out row by row, with the translation in
 * m[3], m[7] and m[11] and the bottom row at m[12..15]. set builds rotations from Euler angles,
 * mul and mulL compose matrices, mulP, mulV and mul(Point4F) apply them to points and vectors, and
 * inverse, affineInverse and fullInverse undo them. Most methods change the array in place and
 * return this so calls can chain, while invertTo, transposeTo and the constructors produce new
 * objects. The row and column accessors, getPosition and the multiply routines all rely on that
 * same layout.
 */
package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

public class MatrixF
{
	/**
	 * Row i occupies indices 4i to 4i+3. The array is zero-filled until a constructor or set
	 * writes it, and getM and set(float[]) let outside code share it.
	 */
	private float[] m = new float[16];
	/**
	 * A single shared instance. Because the mutators work in place, calling one on Identity
	 * changes it for every reader.
	 */
	public static final MatrixF Identity = new MatrixF(true);
	public MatrixF(EulerF rot)
	{
		set(rot);
	}
	public MatrixF(EulerF rot, Point3F pos)
	{
		set(rot, pos);
	}
	/**
	 * With false the array stays all zeros; invertTo relies on this before it swaps in a copied
	 * array.
	 */
	public MatrixF(boolean identityFlag)
	{
		if (identityFlag == true)
			identity();
	}
	public MatrixF identity()
	{
		m[0] = 1.0f;
		m[1] = 0.0f;
		m[2] = 0.0f;
		m[3] = 0.0f;
		m[4] = 0.0f;
		m[5] = 1.0f;
		m[6] = 0.0f;
		m[7] = 0.0f;
		m[8] = 0.0f;
		m[9] = 0.0f;
		m[10] = 1.0f;
		m[11] = 0.0f;
		m[12] = 0.0f;
		m[13] = 0.0f;
		m[14] = 0.0f;
		m[15] = 1.0f;

		return this;
	}
	/**
	 * Bits 1, 2 and 4 mark nonzero x, y and z angles. A single nonzero angle takes a direct
	 * one-axis matrix that matches the general formula with the other two angles set to zero.
	 * Masks 3, 5, 6 and 7 use the general branch. For example, (0, 0, π/2) gives mask 4, m[1] = 1
	 * and m[4] = -1.
	 */
	public MatrixF set(EulerF rot)
	{
		int axes = 0;
		float[] rotArray = new float[3];
		rotArray[0] = rot.x;
		rotArray[1] = rot.y;
		rotArray[2] = rot.z;
		if (rotArray[0] != 0)
			axes |= 1;
		if (rotArray[1] != 0)
			axes |= 2;
		if (rotArray[2] != 0)
			axes |= 4;

		if (axes == 0) {
			identity();
		} else if (axes == 1) {
			float angle = rotArray[0];
			float s, c;
			s = (float) Math.sin(angle);
			c = (float) Math.cos(angle);
			m[0] = 1;
			m[1] = 0;
			m[2] = 0;
			m[3] = 0;
			m[4] = 0;
			m[5] = c;
			m[6] = s;
			m[7] = 0;
			m[8] = 0;
			m[9] = -s;
			m[10] = c;
			m[11] = 0;
			m[12] = 0;
			m[13] = 0;
			m[14] = 0;
			m[15] = 1;
		} else if (axes == 2) {
			float angle = rotArray[1];
			float s, c;
			s = (float) Math.sin(angle);
			c = (float) Math.cos(angle);
			m[0] = c;
			m[1] = 0;
			m[2] = -s;
			m[3] = 0;
			m[4] = 0;
			m[5] = 1;
			m[6] = 0;
			m[7] = 0;
			m[8] = s;
			m[9] = 0;
			m[10] = c;
			m[11] = 0;
			m[12] = 0;
			m[13] = 0;
			m[14] = 0;
			m[15] = 1;
		} else if (axes == 4) {
			float angle = rotArray[2];
			float s, c;
			s = (float) Math.sin(angle);
			c = (float) Math.cos(angle);
			m[0] = c;
			m[1] = s;
			m[2] = 0;
			m[3] = 0;
			m[4] = -s;
			m[5] = c;
			m[6] = 0;
			m[7] = 0;
			m[8] = 0;
			m[9] = 0;
			m[10] = 1;
			m[11] = 0;
			m[12] = 0;
			m[13] = 0;
			m[14] = 0;
			m[15] = 1;
		} else {
			float sx = (float) Math.sin(rotArray[0]);
			float cx = (float) Math.cos(rotArray[0]);
			float sy = (float) Math.sin(rotArray[1]);
			float cy = (float) Math.cos(rotArray[1]);
			float sz = (float) Math.sin(rotArray[2]);
			float cz = (float) Math.cos(rotArray[2]);

			float cc = cy * cz;
			float cs = cy * sz;
			float sc = sy * cz;
			float ss = sy * sz;

			m[0] = cc - ss * sx;
			m[1] = sc * sx + cs;
			m[2] = sy * -cx;
			m[3] = 0.0f;

			m[4] = -cx * sz;
			m[5] = cz * cx;
			m[6] = sx;
			m[7] = 0.0f;

			m[8] = sc + cs * sx;
			m[9] = ss - cc * sx;
			m[10] = cx * cy;
			m[11] = 0.0f;

			m[12] = 0.0f;
			m[13] = 0.0f;
			m[14] = 0.0f;
			m[15] = 1.0f;
		}

		return this;
	}
	/**
	 * The translation must be written after set(rot), because set(rot) zeroes m[3], m[7] and
	 * m[11].
	 */
	public MatrixF set(EulerF rot, Point3F pos)
	{
		this.set(rot);
		m[3] = pos.x;
		m[7] = pos.y;
		m[11] = pos.z;
		return this;
	}
	/**
	 * Builds the skew matrix so that mulV(v) returns p × v. For example, p = (0,0,1) and v =
	 * (1,0,0) give m[4]·1 = 1 in y, so the result is (0,1,0).
	 */
	public MatrixF setCrossProduct(Point3F p)
	{
		m[1] = -(m[4] = p.z);
		m[8] = -(m[2] = p.y);
		m[6] = -(m[9] = p.x);

		m[0] = m[3] = m[5] = m[7] = m[10] = m[11] = m[12] = m[13] = m[14] = 0.0f;
		m[15] = 1.0f;

		return this;
	}
	/**
	 * Entry (i, j) of the 3x3 block becomes component i of p1 times component j of p2. The
	 * remaining entries form the identity's last row and column.
	 */
	public MatrixF setTensorProduct(Point3F p1, Point3F p2)
	{
		m[0] = p1.x * p2.x;
		m[1] = p1.x * p2.y;
		m[2] = p1.x * p2.z;
		m[4] = p1.y * p2.x;
		m[5] = p1.y * p2.y;
		m[6] = p1.y * p2.z;
		m[8] = p1.z * p2.x;
		m[9] = p1.z * p2.y;
		m[10] = p1.z * p2.z;
		m[3] = m[7] = m[11] = m[12] = m[13] = m[14] = 0.0f;
		m[15] = 1.0f;

		return this;
	}
	/**
	 * Returns the live array, so writes to it change this matrix.
	 */
	public float[] getM()
	{
		return m;
	}
	/**
	 * Takes the caller's array without copying, and expects 16 entries.
	 */
	public void set(float[] mtx)
	{
		m = mtx;
	}
	/**
	 * Requires the bottom row to be (0,0,0,1); idx(0..2, 3) reach m[12..14] and idx(3,3) reaches
	 * m[15]. The 3x3 columns and rows must also be orthonormal within 1e-4. An identity scaled by
	 * 2 fails at the column-length test, because lenSquared is 4.
	 */
	boolean isAffine()
	{
		if (m[idx(3, 3)] != 1.0f) {
			return false;
		}

		if ((m[idx(0, 3)] != 0.0f) || (m[idx(1, 3)] != 0.0f)
				|| (m[idx(2, 3)] != 0.0f)) {
			return false;
		}

		Point3F a, b, c;
		a = new Point3F();
		b = new Point3F();
		c = new Point3F();

		getColumn(0, a);
		getColumn(1, b);
		getColumn(2, c);

		if (Point3F.mDot(a, b) > 1.0e-4f) {
			return false;
		}
		if (Point3F.mDot(a, c) > 1.0e-4f) {
			return false;
		}
		if (Point3F.mDot(b, c) > 1.0e-4f) {
			return false;
		}

		if (Math.abs(1.0f - a.lenSquared()) > 1.0e-4f) {
			return false;
		}
		if (Math.abs(1.0f - b.lenSquared()) > 1.0e-4f) {
			return false;
		}
		if (Math.abs(1.0f - c.lenSquared()) > 1.0e-4f) {
			return false;
		}

		getRow(0, a);
		getRow(1, b);
		getRow(2, c);

		if (Point3F.mDot(a, b) > 1.0e-4f) {
			return false;
		}
		if (Point3F.mDot(a, c) > 1.0e-4f) {
			return false;
		}
		if (Point3F.mDot(b, c) > 1.0e-4f) {
			return false;
		}

		if (Math.abs(1.0f - a.lenSquared()) > 1.0e-4f) {
			return false;
		}
		if (Math.abs(1.0f - b.lenSquared()) > 1.0e-4f) {
			return false;
		}
		if (Math.abs(1.0f - c.lenSquared()) > 1.0e-4f) {
			return false;
		}

		return true;
	}
	/**
	 * Uses exact float comparison, so a product that is off by rounding returns false.
	 */
	public boolean isIdentity()
	{
		return ((m[0] == 1.0F) && (m[1] == 0.0F) && (m[2] == 0.0F)
				&& (m[3] == 0.0F) && (m[4] == 0.0F) && (m[5] == 1.0F)
				&& (m[6] == 0.0F) && (m[7] == 0.0F) && (m[8] == 0.0F)
				&& (m[9] == 0.0F) && (m[10] == 1.0F) && (m[11] == 0.0F)
				&& (m[12] == 0.0F) && (m[13] == 0.0F) && (m[14] == 0.0F) && (m[15] == 1.0F));
	}
	/**
	 * Determinant of the upper-left 3x3 block, expanded down column 0 (m[0], m[4], m[8]).
	 * Translation and the bottom row play no part.
	 */
	private float m_matF_determinant()
	{
		float det;
		det = m[0] * (m[5] * m[10] - m[6] * m[9]);
		det += m[4] * (m[2] * m[9] - m[1] * m[10]);
		det += m[8] * (m[1] * m[6] - m[2] * m[5]);
		return det;
	}
	/**
	 * Assumes a (0,0,0,1) bottom row, which it never touches. It replaces the 3x3 block with
	 * adjugate/det, then the translation with -(M⁻¹·t).
	 */
	public MatrixF inverse()
	{
		float det = m_matF_determinant();
		console.AssertFatal(det != 0, "MatrixF::inverse: non-singular matrix, no inverse.");
		float inverseDet = 1.0f / det;

		float[] inv = new float[16];
		inv[0] = (m[5] * m[10] - m[6] * m[9]) * inverseDet;
		inv[1] = (m[9] * m[2] - m[10] * m[1]) * inverseDet;
		inv[2] = (m[1] * m[6] - m[2] * m[5]) * inverseDet;
		inv[4] = (m[6] * m[8] - m[4] * m[10]) * inverseDet;
		inv[5] = (m[10] * m[0] - m[8] * m[2]) * inverseDet;
		inv[6] = (m[2] * m[4] - m[0] * m[6]) * inverseDet;
		inv[8] = (m[4] * m[9] - m[5] * m[8]) * inverseDet;
		inv[9] = (m[8] * m[1] - m[9] * m[0]) * inverseDet;
		inv[10] = (m[0] * m[5] - m[1] * m[4]) * inverseDet;
		// The block must be overwritten first, because the translation step below multiplies by
		// these new m values.
		m[0] = inv[0];
		m[1] = inv[1];
		m[2] = inv[2];
		m[4] = inv[4];
		m[5] = inv[5];
		m[6] = inv[6];
		m[8] = inv[8];
		m[9] = inv[9];
		m[10] = inv[10];

		// With an identity block and translation (1,2,3), this yields a translation of (-1,-2,-3).
		inv[0] = -m[3];
		inv[1] = -m[7];
		inv[2] = -m[11];
		inv[4] = m[0] * inv[0] + m[1] * inv[1] + m[2] * inv[2];
		inv[5] = m[4] * inv[0] + m[5] * inv[1] + m[6] * inv[2];
		inv[6] = m[8] * inv[0] + m[9] * inv[1] + m[10] * inv[2];
		m[3] = inv[4];
		m[7] = inv[5];
		m[11] = inv[6];

		return this;
	}
	/**
	 * Inverts a copy and leaves this unchanged; a zero determinant hits the same assertion as
	 * inverse.
	 */
	public MatrixF invertTo()
	{
		MatrixF mat = new MatrixF(false);
		mat.set(m.clone());
		return mat.inverse();
	}
	/**
	 * Gives the inverse only when the 3x3 block is orthonormal: it transposes the block and sets
	 * the translation to -(Rᵀ·t). temp is needed because both steps read the original values. For
	 * example, m[1] = 1, m[4] = -1 with t = (1,0,0) becomes translation (0,-1,0).
	 */
	public MatrixF affineInverse()
	{
		float[] temp = new float[16];
		for (int i = 0; i < 16; i++)
			temp[i] = m[i];

		m[1] = temp[4];
		m[4] = temp[1];
		m[2] = temp[8];
		m[8] = temp[2];
		m[6] = temp[9];
		m[9] = temp[6];

		m[3] = -(temp[0] * temp[3] + temp[4] * temp[7] + temp[8] * temp[11]);
		m[7] = -(temp[1] * temp[3] + temp[5] * temp[7] + temp[9] * temp[11]);
		m[11] = -(temp[2] * temp[3] + temp[6] * temp[7] + temp[10] * temp[11]);

		return this;
	}

	private void swap(int i, int j)
	{
		float tmp = m[i];
		m[i] = m[j];
		m[j] = tmp;
	}
	/**
	 * Transposes the whole 4x4, so the translation moves into m[12..14].
	 */
	public MatrixF transpose()
	{
		swap(1, 4);
		swap(2, 8);
		swap(3, 12);
		swap(6, 9);
		swap(7, 13);
		swap(11, 14);

		return this;
	}
	/**
	 * Returns the array of a transposed copy; this matrix is unchanged.
	 */
	float[] transposeTo()
	{
		MatrixF temp = new MatrixF(true);
		temp.set(m.clone());
		return temp.transpose().getM();
	}
	/**
	 * Right-multiplies by diag(p.x, p.y, p.z, 1), so columns 0 to 2, including m[12..14], are
	 * scaled and the translation column is kept. identity.scale((2,3,4)) followed by getScale
	 * gives (2,3,4).
	 */
	public MatrixF scale(Point3F p)
	{
		m[0] *= p.x;
		m[1] *= p.y;
		m[2] *= p.z;

		m[4] *= p.x;
		m[5] *= p.y;
		m[6] *= p.z;

		m[8] *= p.x;
		m[9] *= p.y;
		m[10] *= p.z;

		m[12] *= p.x;
		m[13] *= p.y;
		m[14] *= p.z;

		return this;
	}

	public MatrixF scale(float value)
	{
		return scale(new Point3F(value, value, value));
	}

	/**
	 * Each component is the length of columns 0, 1 and 2 of the 3x3 block.
	 */
	public Point3F getScale()
	{
		Point3F temp = new Point3F();
		temp.x = (float) Math.sqrt(m[0] * m[0] + m[4] * m[4] + m[8] * m[8]);
		temp.y = (float) Math.sqrt(m[1] * m[1] + m[5] * m[5] + m[9] * m[9]);
		temp.z = (float) Math.sqrt(m[2] * m[2] + m[6] * m[6] + m[10] * m[10]);
		return temp;
	}

	/**
	 * Reads angles back from a matrix laid out by set(EulerF), using idx(2,1) = 6 for sin x. x
	 * comes from asin and lies in [-π/2, π/2]. When cos x is exactly 0, y is fixed at 0 and z
	 * comes from m[1] and m[0].
	 */
	public EulerF toEuler()
	{
		EulerF temp = new EulerF();
		temp.x = (float) Math.asin(m[idx(2, 1)]);
		if (Math.cos(temp.x) != 0) {
			temp.y = (float) Math.atan2(-m[idx(2, 0)], m[idx(2, 2)]);
			temp.z = (float) Math.atan2(-m[idx(0, 1)], m[idx(1, 1)]);
		} else {
			temp.y = 0;
			temp.z = (float) Math.atan2(m[idx(1, 0)], m[idx(0, 0)]);
		}
		return temp;
	}

	/**
	 * Computes a general 4x4 inverse as the adjugate divided by the determinant. If |det| < 1e-5
	 * it returns false and leaves the matrix unchanged. The rows are copied first so that every
	 * cofactor reads the original values.
	 */
	public boolean fullInverse()
	{
		Point4F r0, r1, r2, r3;
		float det;
		r0 = new Point4F();
		r1 = new Point4F();
		r2 = new Point4F();
		r3 = new Point4F();

		getRow(0, r0);
		getRow(1, r1);
		getRow(2, r2);
		getRow(3, r3);

		det = r0.x * r1.y * r2.z * r3.w - r0.x * r1.y * r2.w * r3.z - r0.x
				* r2.y * r1.z * r3.w + r0.x * r2.y * r1.w * r3.z + r0.x * r3.y
				* r1.z * r2.w - r0.x * r3.y * r1.w * r2.z - r1.x * r0.y * r2.z
				* r3.w + r1.x * r0.y * r2.w * r3.z + r1.x * r2.y * r0.z * r3.w
				- r1.x * r2.y * r0.w * r3.z - r1.x * r3.y * r0.z * r2.w + r1.x
				* r3.y * r0.w * r2.z + r2.x * r0.y * r1.z * r3.w - r2.x * r0.y
				* r1.w * r3.z - r2.x * r1.y * r0.z * r3.w + r2.x * r1.y * r0.w
				* r3.z + r2.x * r3.y * r0.z * r1.w - r2.x * r3.y * r0.w * r1.z
				- r3.x * r0.y * r1.z * r2.w + r3.x * r0.y * r1.w * r2.z + r3.x
				* r1.y * r0.z * r2.w - r3.x * r1.y * r0.w * r2.z - r3.x * r2.y
				* r0.z * r1.w + r3.x * r2.y * r0.w * r1.z;
		if (Math.abs(det) < 1.0e-5f)
			return false;

		// Each invN is row N of the adjugate. inv0.y, for example, omits r1 and the x components,
		// making it the cofactor of entry (1,0).
		Point4F inv0 = new Point4F(), inv1 = new Point4F(), inv2 = new Point4F(), inv3 = new Point4F();

		inv0.x = r1.y * r2.z * r3.w - r1.y * r2.w * r3.z - r2.y * r1.z * r3.w
				+ r2.y * r1.w * r3.z + r3.y * r1.z * r2.w - r3.y * r1.w * r2.z;
		inv0.y = -r0.y * r2.z * r3.w + r0.y * r2.w * r3.z + r2.y * r0.z * r3.w
				- r2.y * r0.w * r3.z - r3.y * r0.z * r2.w + r3.y * r0.w * r2.z;
		inv0.z = r0.y * r1.z * r3.w - r0.y * r1.w * r3.z - r1.y * r0.z * r3.w
				+ r1.y * r0.w * r3.z + r3.y * r0.z * r1.w - r3.y * r0.w * r1.z;
		inv0.w = -r0.y * r1.z * r2.w + r0.y * r1.w * r2.z + r1.y * r0.z * r2.w
				- r1.y * r0.w * r2.z - r2.y * r0.z * r1.w + r2.y * r0.w * r1.z;

		inv1.x = -r1.x * r2.z * r3.w + r1.x * r2.w * r3.z + r2.x * r1.z * r3.w
				- r2.x * r1.w * r3.z - r3.x * r1.z * r2.w + r3.x * r1.w * r2.z;
		inv1.y = r0.x * r2.z * r3.w - r0.x * r2.w * r3.z - r2.x * r0.z * r3.w
				+ r2.x * r0.w * r3.z + r3.x * r0.z * r2.w - r3.x * r0.w * r2.z;
		inv1.z = -r0.x * r1.z * r3.w + r0.x * r1.w * r3.z + r1.x * r0.z * r3.w
				- r1.x * r0.w * r3.z - r3.x * r0.z * r1.w + r3.x * r0.w * r1.z;
		inv1.w = r0.x * r1.z * r2.w - r0.x * r1.w * r2.z - r1.x * r0.z * r2.w
				+ r1.x * r0.w * r2.z + r2.x * r0.z * r1.w - r2.x * r0.w * r1.z;

		inv2.x = r1.x * r2.y * r3.w - r1.x * r2.w * r3.y - r2.x * r1.y * r3.w
				+ r2.x * r1.w * r3.y + r3.x * r1.y * r2.w - r3.x * r1.w * r2.y;
		inv2.y = -r0.x * r2.y * r3.w + r0.x * r2.w * r3.y + r2.x * r0.y * r3.w
				- r2.x * r0.w * r3.y - r3.x * r0.y * r2.w + r3.x * r0.w * r2.y;
		inv2.z = r0.x * r1.y * r3.w - r0.x * r1.w * r3.y - r1.x * r0.y * r3.w
				+ r1.x * r0.w * r3.y + r3.x * r0.y * r1.w - r3.x * r0.w * r1.y;
		inv2.w = -r0.x * r1.y * r2.w + r0.x * r1.w * r2.y + r1.x * r0.y * r2.w
				- r1.x * r0.w * r2.y - r2.x * r0.y * r1.w + r2.x * r0.w * r1.y;

		inv3.x = -r1.x * r2.y * r3.z + r1.x * r2.z * r3.y + r2.x * r1.y * r3.z
				- r2.x * r1.z * r3.y - r3.x * r1.y * r2.z + r3.x * r1.z * r2.y;
		inv3.y = r0.x * r2.y * r3.z - r0.x * r2.z * r3.y - r2.x * r0.y * r3.z
				+ r2.x * r0.z * r3.y + r3.x * r0.y * r2.z - r3.x * r0.z * r2.y;
		inv3.z = -r0.x * r1.y * r3.z + r0.x * r1.z * r3.y + r1.x * r0.y * r3.z
				- r1.x * r0.z * r3.y - r3.x * r0.y * r1.z + r3.x * r0.z * r1.y;
		inv3.w = r0.x * r1.y * r2.z - r0.x * r1.z * r2.y - r1.x * r0.y * r2.z
				+ r1.x * r0.z * r2.y + r2.x * r0.y * r1.z - r2.x * r0.z * r1.y;

		setRow(0, inv0);
		setRow(1, inv1);
		setRow(2, inv2);
		setRow(3, inv3);

		this.mul(1.0f / det);

		return true;
	}

	/**
	 * A zero vector becomes (0,0,1) instead of being divided by zero. The array passed in is
	 * altered and returned.
	 */
	private float[] m_point3F_normalize(float[] p)
	{
		float len = p[0] * p[0] + p[1] * p[1] + p[2] * p[2];
		if (len != 0.0f) {
			len = (float) (1.0 / Math.sqrt(len));
			p[0] *= len;
			p[1] *= len;
			p[2] *= len;
		} else {
			p[0] = 0.0f;
			p[1] = 0.0f;
			p[2] = 1.0f;
		}

		return p;
	}
	/**
	 * Column 0 keeps its direction and column 2 becomes col0 × col1. Column 1 is rebuilt as col2 ×
	 * col0, so all three are perpendicular before each is normalized. The old column 2 and the
	 * translation are ignored. For example, columns (2,0,0) and (1,1,0) give (1,0,0), (0,1,0),
	 * (0,0,1).
	 */
	public void normalize()
	{
		// hard-core orthogonalization of matrix...
		float[] a0, a1, a2;
		a0 = new float[3];
		a1 = new float[3];
		a2 = new float[3];

		a0[0] = m[0];
		a0[1] = m[4];
		a0[2] = m[8];
		a1[0] = m[1];
		a1[1] = m[5];
		a1[2] = m[9];

		a2[0] = a0[1] * a1[2] - a0[2] * a1[1];
		a2[1] = a0[2] * a1[0] - a0[0] * a1[2];
		a2[2] = a0[0] * a1[1] - a0[1] * a1[0];

		a1[0] = a2[1] * a0[2] - a2[2] * a0[1];
		a1[1] = a2[2] * a0[0] - a2[0] * a0[2];
		a1[2] = a2[0] * a0[1] - a2[1] * a0[0];

		a0 = this.m_point3F_normalize(a0);
		a1 = this.m_point3F_normalize(a1);
		a2 = this.m_point3F_normalize(a2);

		m[0] = a0[0];
		m[4] = a0[1];
		m[8] = a0[2];
		m[1] = a1[0];
		m[5] = a1[1];
		m[9] = a1[2];
		m[2] = a2[0];
		m[6] = a2[1];
		m[10] = a2[2];
	}

	/**
	 * col runs 0 to 3 and reads entries col, col+4, col+8 and col+12; the Point3F overloads skip
	 * the bottom-row entry.
	 */
	public void getColumn(int col, Point4F e)
	{
		e.x = m[col];
		e.y = m[col + 4];
		e.z = m[col + 8];
		e.w = m[col + 12];
	}
	public Point4F getColumn4F(int col)
	{
		Point4F result = new Point4F();
		getColumn(col, result);
		return result;
	}
	public void getColumn(int col, Point3F e)
	{
		e.x = m[col];
		e.y = m[col + 4];
		e.z = m[col + 8];
	}
	public Point3F getColumn3F(int col)
	{
		Point3F result = new Point3F();
		getColumn(col, result);
		return result;
	}
	public void setColumn(int col, Point4F cptr)
	{
		m[col] = cptr.x;
		m[col + 4] = cptr.y;
		m[col + 8] = cptr.z;
		m[col + 12] = cptr.w;
	}
	public void setColumn(int col, Point3F cptr)
	{
		m[col] = cptr.x;
		m[col + 4] = cptr.y;
		m[col + 8] = cptr.z;
	}

	/**
	 * row*4 is the start of that row, the same layout that m_matF_x_matF uses.
	 */
	public void getRow(int row, Point4F r)
	{
		row *= 4;
		r.x = m[row++];
		r.y = m[row++];
		r.z = m[row++];
		r.w = m[row];
	}
	public Point4F getRow4F(int row)
	{
		Point4F result = new Point4F();
		getRow(row, result);
		return result;
	}
	public void getRow(int row, Point3F r)
	{
		row *= 4;
		r.x = m[row++];
		r.y = m[row++];
		r.z = m[row];
	}
	Point3F getRow3F(int row)
	{
		Point3F result = new Point3F();
		getRow(row, result);
		return result;
	}
	public void setRow(int row, Point4F r)
	{
		row *= 4;
		m[row++] = r.x;
		m[row++] = r.y;
		m[row++] = r.z;
		m[row] = r.w;
	}
	public void setRow(int row, Point3F r)
	{
		row *= 4;
		m[row++] = r.x;
		m[row++] = r.y;
		m[row] = r.z;
	}

	/**
	 * The same three slots that set(rot, pos), setPosition, displace and mulP use.
	 */
	public Point3F getPosition()
	{
		return new Point3F(m[3], m[7], m[11]);
	}
	public void setPosition(Point3F pos)
	{
		setColumn(3, pos);
	}
	public void displace(Point3F delta)
	{
		m[3] += delta.x;
		m[7] += delta.y;
		m[11] += delta.z;
	}
	/**
	 * Column 0 is where mulV sends (1,0,0); the forward and up vectors below are columns 1 and 2.
	 */
	public VectorF getRightVector()
	{
		VectorF temp = new VectorF();
		this.getColumn(0, temp);
		return temp;
	}
	public VectorF getForwardVector()
	{
		VectorF temp = new VectorF();
		this.getColumn(1, temp);
		return temp;
	}
	public VectorF getUpVector()
	{
		VectorF temp = new VectorF();
		this.getColumn(2, temp);
		return temp;
	}

	/**
	 * Row-major product lhs·rhs written into a new array, so neither input is overwritten while it
	 * is still being read.
	 */
	private float[] m_matF_x_matF(float[] lhs, float[] rhs)
	{
		float[] temp = new float[16];
		int i, j;
		for (i = 0; i < 4; i++)
			for (j = 0; j < 4; j++) {
				temp[i * 4 + j] = lhs[i * 4 + 0] * rhs[0 * 4 + j] + lhs[i * 4 + 1]
						* rhs[1 * 4 + j] + lhs[i * 4 + 2] * rhs[2 * 4 + j] + lhs[i * 4 + 3]
								* rhs[3 * 4 + j];
			}

		return temp;
	}

	/**
	 * this = this·a, so under mulP a point is transformed by a first and then by the old this.
	 */
	public MatrixF mul(MatrixF a)
	{
		console.AssertFatal(a != this, "MatrixF::mul - a.mul(a) is invalid!");
		m = m_matF_x_matF(m, a.getM());
		return this;
	}
	/**
	 * this = a·this, so the old this applies first.
	 */
	public MatrixF mulL(MatrixF a)
	{
		console.AssertFatal(a != this, "MatrixF::mulL - a.mul(a) is invalid!");
		m = m_matF_x_matF(a.getM(), m);
		return this;
	}
	/**
	 * this = a·b; neither a nor b is modified.
	 */
	public MatrixF mul(MatrixF a, MatrixF b)
	{
		console.AssertFatal(a != this && b != this, "MatrixF::mul - a.mul(a, b) "
				+ "a.mul(b, a) a.mul(a, a) is invalid!");
		m = m_matF_x_matF(a.getM(), b.getM());
		return this;
	}
	/**
	 * Scales all 16 entries, including the bottom row and m[15].
	 */
	public MatrixF mul(float a)
	{
		for (int i = 0; i < 16; i++)
			m[i] *= a;
		return this;
	}
	public MatrixF mul(MatrixF a, float b)
	{
		m = a.getM().clone();
		this.mul(b);
		return this;
	}

	/**
	 * Full 4x4 product with no divide by w.
	 */
	public Point4F mul(Point4F p)
	{
		Point4F temp = new Point4F();
		temp.x = m[0 * 4 + 0] * p.x + m[0 * 4 + 1] * p.y + m[0 * 4 + 2] * p.z
				+ m[0 * 4 + 3] * p.w;
		temp.y = m[1 * 4 + 0] * p.x + m[1 * 4 + 1] * p.y + m[1 * 4 + 2] * p.z
				+ m[1 * 4 + 3] * p.w;
		temp.z = m[2 * 4 + 0] * p.x + m[2 * 4 + 1] * p.y + m[2 * 4 + 2] * p.z
				+ m[2 * 4 + 3] * p.w;
		temp.w = m[3 * 4 + 0] * p.x + m[3 * 4 + 1] * p.y + m[3 * 4 + 2] * p.z
				+ m[3 * 4 + 3] * p.w;

		return temp;
	}
	/**
	 * Treats p as a point with w = 1, so the translation is added and the bottom row is ignored.
	 * With translation (1,2,3), the origin maps to (1,2,3).
	 */
	public Point3F mulP(Point3F p)
	{
		Point3F temp = new Point3F();
		temp.x = m[0 * 4 + 0] * p.x + m[0 * 4 + 1] * p.y + m[0 * 4 + 2] * p.z
				+ m[0 * 4 + 3];
		temp.y = m[1 * 4 + 0] * p.x + m[1 * 4 + 1] * p.y + m[1 * 4 + 2] * p.z
				+ m[1 * 4 + 3];
		temp.z = m[2 * 4 + 0] * p.x + m[2 * 4 + 1] * p.y + m[2 * 4 + 2] * p.z
				+ m[2 * 4 + 3];

		return temp;
	}
	public void mulP(Point3F p, Point3F r)
	{
		r.x = m[0 * 4 + 0] * p.x + m[0 * 4 + 1] * p.y + m[0 * 4 + 2] * p.z
				+ m[0 * 4 + 3];
		r.y = m[1 * 4 + 0] * p.x + m[1 * 4 + 1] * p.y + m[1 * 4 + 2] * p.z
				+ m[1 * 4 + 3];
		r.z = m[2 * 4 + 0] * p.x + m[2 * 4 + 1] * p.y + m[2 * 4 + 2] * p.z
				+ m[2 * 4 + 3];
	}
	/**
	 * Uses only the 3x3 block, so translation has no effect on directions.
	 */
	public VectorF mulV(VectorF p)
	{
		VectorF temp = new VectorF();
		temp.x = m[0 * 4 + 0] * p.x + m[0 * 4 + 1] * p.y + m[0 * 4 + 2] * p.z;
		temp.y = m[1 * 4 + 0] * p.x + m[1 * 4 + 1] * p.y + m[1 * 4 + 2] * p.z;
		temp.z = m[2 * 4 + 0] * p.x + m[2 * 4 + 1] * p.y + m[2 * 4 + 2] * p.z;

		return temp;
	}
	public void mulV(VectorF r, Point3F p)
	{
		p.x = m[0 * 4 + 0] * r.x + m[0 * 4 + 1] * r.y + m[0 * 4 + 2] * r.z;
		p.y = m[1 * 4 + 0] * r.x + m[1 * 4 + 1] * r.y + m[1 * 4 + 2] * r.z;
		p.z = m[2 * 4 + 0] * r.x + m[2 * 4 + 1] * r.y + m[2 * 4 + 2] * r.z;
	}

	public MatrixF add(MatrixF a)
	{
		float[] mm = a.getM();
		for (int i = 0; i < 16; i++)
			m[i] += mm[i];
		return this;
	}
	/**
	 * Since idx(i, j) = i + 4j, logged line i lists m[i], m[i+4], m[i+8] and m[i+12], which is
	 * what getColumn(i) returns.
	 */
	public void dumpMatrix(String strHeader)
	{
		console.Log(strHeader);
		int i, j;

		for (i = 0; i < 4; i++) {
			String tempString = new String();
			for (j = 0; j < 4; j++)
				tempString += m[idx(i, j)] + " ";
			console.Log(tempString);
		}
	}
	/**
	 * Computes row + 4·col. For example, idx(2,1) = 6, which in getRow's layout is stored row 1,
	 * column 2.
	 */
	static int idx(int row, int col)
	{
		return row + col * 4;
	}
}

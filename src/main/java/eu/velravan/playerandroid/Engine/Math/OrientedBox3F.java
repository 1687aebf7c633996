/*
 * Describes a box of any orientation by a center, three axis vectors taken from a transform matrix
 * and a half extent per axis, and caches its eight corners. Both set methods fill center, axes and
 * half extents and then call _initPoints, so the corner array matches the other fields only after
 * a set call; the no-argument constructor leaves every field but the two arrays null. Half extent
 * x pairs with the right axis, y with forward and z with up.
 */
package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

import java.util.Vector;

public class OrientedBox3F extends BoxBase
{
   protected Point3F mAxes[] = new Point3F[3]; ///< Unit vectors for each axis.
   protected Point3F mCenter;                   ///< Center of the box.
   protected Point3F mHalfExtents;              ///< Half extents of each axis (must be non-negative!)
   protected Point3F mPoints[] = new Point3F[NUM_POINTS];       ///< 8 points of the box

   protected static final int RightVector = 0;
   protected static final int ForwardVector = 1;
   protected static final int UpVector = 2;

   public OrientedBox3F(){}

   public OrientedBox3F(final MatrixF mat, final Box3F box)
   {
      set(mat, box);
   }

   public OrientedBox3F(final MatrixF mat, final Point3F halfExtents)
   {
      set(mat, halfExtents);
   }

   /**
    * Each corner is the center plus or minus each scaled axis: near subtracts forward, bottom
    * subtracts up, left subtracts right. With half extents (1,2,3), FarTopRight is center +
    * 2·forward + 1·right + 3·up.
    */
   protected void _initPoints()
   {
      Point3F RightAxis = mAxes[ RightVector ].multiply( mHalfExtents.x );
      Point3F ForwardAxis = mAxes[ ForwardVector ].multiply( mHalfExtents.y );
      Point3F UpAxis = mAxes[ UpVector ].multiply( mHalfExtents.z );

      mPoints[NearBottomLeft] = mCenter.substract(ForwardAxis).substract(RightAxis).substract(UpAxis);
      mPoints[NearBottomRight] = mCenter.substract(ForwardAxis).add(RightAxis).substract(UpAxis);
      mPoints[NearTopLeft] = mCenter.substract(ForwardAxis).substract(RightAxis).add(UpAxis);
      mPoints[NearTopRight] = mCenter.substract(ForwardAxis).add(RightAxis).add(UpAxis);
      mPoints[FarBottomLeft] = mCenter.add(ForwardAxis).substract(RightAxis).substract(UpAxis);
      mPoints[FarBottomRight] = mCenter.add(ForwardAxis).add(RightAxis).substract(UpAxis);
      mPoints[FarTopLeft] = mCenter.add(ForwardAxis).substract(RightAxis).add(UpAxis);
      mPoints[FarTopRight] = mCenter.add(ForwardAxis).add(RightAxis).add(UpAxis);
   }

   public Point3F getCenter() { return mCenter; }

   public Point3F getAxis( int index)
   {
      // Index 0 is the right axis, 1 forward, 2 up; only the upper bound is asserted.
      console.AssertFatal( index < 3, "OrientedBox3F::getAxis - Index out of range" );
      return mAxes[index];
   }

   public Point3F getHalfExtents() { return mHalfExtents; }

   public Point3F[] _getPoints() { return mPoints; }
   public Vector<Point3F> getPoints()
   {
      Vector<Point3F> P = new Vector<>(0);
      for(int i=0; i < mPoints.length; i++)
         P.addElement(mPoints[i]);
      return P;
   }

   /// Sets the oriented box base on the transform matrix and half extents.
   void set( final MatrixF mat, final Point3F halfExtents )
   {
      mCenter =  mat.getPosition();
      mAxes[RightVector] = mat.getRightVector();
      mAxes[ForwardVector] = mat.getForwardVector();
      mAxes[UpVector] = mat.getUpVector();
      // The caller's halfExtents object is kept, not copied, so changing it later alters the
      // extents without refreshing mPoints.
      mHalfExtents = halfExtents;

      _initPoints();
   }

   /// Convenience function to set an oriented box from a local
   /// bounding box and the object's world transform.
   void set( final MatrixF mat, final Box3F box )
   {
      mCenter = box.getCenter();
      // The center of the local box is carried into world space by the matrix before the axes are
      // read.
      mat.mulP( mCenter );

      mAxes[RightVector] = mat.getRightVector();
      mAxes[ForwardVector] = mat.getForwardVector();
      mAxes[UpVector] = mat.getUpVector();
      if (mHalfExtents == null)
         mHalfExtents = new Point3F();
      // Half extents are half the local side lengths, so a len_x of 4 gives 2 along the right
      // axis.
      mHalfExtents.x = box.len_x() / 2.0f;
      mHalfExtents.y = box.len_y() / 2.0f;
      mHalfExtents.z = box.len_z() / 2.0f;

      _initPoints();
   }

   public boolean isContained(Point3F p)
   {
      return (false);
   }
}

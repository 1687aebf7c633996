/*
 * Represents a plane as a normal held in the inherited x, y, z plus an offset d, so that n·p + d
 * is the signed distance of p when the normal has unit length. distToPlane underlies the other
 * tests: whichSide classifies points, axis-aligned boxes, oriented boxes and spheres as Front, On
 * or Back, intersect finds where a segment or ray meets the plane, and clipPolygon keeps the part
 * of a polygon on the front side. Side values are -1, 0 and 1, which lets two sides be combined
 * into one code.
 */
package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

import java.util.Vector;

public class PlaneF extends Point3F
{
   /**
    * intersect(a, b) returns this value when the segment runs parallel to the plane; clipSegment
    * tests for it.
    */
   public static final double PARALLEL_PLANE = 1.00000002004087734e20;
   public float d;

   public PlaneF(){set(0f,0f,0f,0f);}
   public PlaneF(final Point3F p, final Point3F n){set(p, n);}
   public PlaneF(float x,float y,float z,float d){set(x,y,z,d);}
   public PlaneF(final Point3F a,final Point3F b,final Point3F c) {set(a, b, c);}

   @Override public void set(float ax,float ay,float az){super.set(ax,ay,az);}

   public void set(float ax,float ay,float az,float ad)
   {
      super.set(ax,ay,az);
      d = ad;
   }

   /// Construction from point and normal. This sets d as -(n.p)
   public void set(final Point3F point,final Point3F normal)
   {
      x = normal.x;
      y = normal.y;
      z = normal.z;
      normalize();
      // d is chosen so the point lies on the plane, giving n·p + d = 0.
      d = -(point.x * x + point.y * y + point.z * z);
   }

   /// Construction from three points. Normal calculated as n = (p1 - p2) x (p3 - p2)
   public void set(final Point3F p1,final Point3F p2,final Point3F p3)
   {
      float vx = p1.x - p2.x;
      float vy = p1.y - p2.y;
      float vz = p1.z - p2.z;
      float wx = p3.x - p2.x;
      float wy = p3.y - p2.y;
      float wz = p3.z - p2.z;
      // Example: p1 (1,0,0), p2 at the origin and p3 (0,1,0) give v (1,0,0), w (0,1,0) and the
      // normal (0,0,1).
      x = vy * wz - vz * wy;
      y = vz * wx - vx * wz;
      z = vx * wy - vy * wx;

      normalize();
      d = -(p2.x * x + p2.y * y + p2.z * z);
   }

   public Point3F getNormal(){ return this; }

   public Point3F getPosition()
   {
      // For a unit normal this is the point of the plane closest to the origin, since n·(-d n) + d
      // = 0.
      return new Point3F(x, y, z).multiply(-d);
   }

   public void setPoint(final Point3F p){ d = -(p.x * x + p.y * y + p.z * z); }

   public boolean isHorizontal(){ return x == 0.0 && y == 0.0; }
   public boolean isVertical(){ return (x != 0.0 || y != 0.0) && z == 0.0; }

   public void setXY(float z) { x = y = 0.0f; this.z = 1.0f; d = -z; }
   public void setYZ(float x) { y = z = 0.0f; this.x = 1.0f; d = -x; }
   public void setXZ(float y) { z = x = 0.0f; this.y = 1.0f; d = -y; }
   /**
    * Here the normal is scaled by the given value rather than unit, and d makes p lie on the
    * plane.
    */
   public void setXY(final Point3F p, float z) { x = y = 0.0f; this.z = z; d = -(z * p.z); }
   public void setYZ(final Point3F p, float x) { y = z = 0.0f; this.x = x; d = -(x * p.x); }
   public void setXZ(final Point3F p, float y) { z = x = 0.0f; this.y = y; d = -(y * p.y); }

   /**
    * Lowering d by offset·x moves the plane offset units along x: a point shifted the same way
    * keeps its distance.
    */
   public void shiftX(float offset) { d -= offset * x; }
   public void shiftY(float offset) { d -= offset * y; }
   public void shiftZ(float offset) { d -= offset * z; }

   public void invert() { x = -x;  y = -y;  z = -z;  d = -d; }

   @Override
   public void neg() { invert(); }

   public float distToPlane(final Point3F p) { return x * p.x + y * p.y + z * p.z + d; }

   /// Projects point 'pnt' into the plane.
   public Point3F project(final Point3F p)
   {
      final float dist = distToPlane(p);
      return new Point3F( p.x - x * dist, p.y - y * dist, p.z - z * dist );
   }

   public int whichSide(final Point3F p)
   {
      final float dist = distToPlane(p);
      // A band of ±0.005 counts as On; a distance of 0.003 is On, 0.006 is Front.
      return dist >= 0.005f ? Side.Front : dist <= -0.005f ? Side.Back : Side.On;
   }

   public int whichSide( final  Box3F box)
   {
      Point3F p = new Point3F();
      // This is the corner farthest along the normal: if even it is Back, the whole box is behind.
      // A component of exactly 0 takes minExtents here and maxExtents below, so the two corners
      // stay opposite.
      p.x = (x > 0.0f ? box.maxExtents : box.minExtents).x;
      p.y = (y > 0.0f ? box.maxExtents : box.minExtents).y;
      p.z = (z > 0.0f ? box.maxExtents : box.minExtents).z;
      if (whichSide(p) == Side.Back)
         return (Side.Back);
      // This is the corner least far along the normal: if it is Front, the whole box is in front;
      // otherwise the box straddles the plane.
      p.x = (x > 0.0f ? box.minExtents : box.maxExtents).x;
      p.y = (y > 0.0f ? box.minExtents : box.maxExtents).y;
      p.z = (z > 0.0f ? box.minExtents : box.maxExtents).z;
      if (whichSide(p) == Side.Front)
         return (Side.Front);
      return(Side.On);
   }

   public int whichSide( final OrientedBox3F box)
   {
      // Extent of the box projected onto the plane normal.
      float min = box.getHalfExtents().x * Math.abs(mDot(box.getAxis(0), this)) +
                    box.getHalfExtents().y * Math.abs(mDot(box.getAxis(1), this)) +
                    box.getHalfExtents().z * Math.abs(mDot(box.getAxis(2), this));

      // Compute the distance to box center from plane
      float dist = distToPlane(box.getCenter());

      // min is the box's radius along the normal. Example: half extents (1,2,3) with the third
      // axis along the normal give 3; a center distance of 4 is Front, 2 is On.
      if (dist > min)
         return Side.Front;
      else if (dist < -min)
         return Side.Back;
      else
         return Side.On;
   }

   public int whichSideBox( final Point3F center, final Point3F a1, final Point3F a2, final Point3F a3)
   {
      // Extent of the box axes projected onto the plane normal.
      float dist = distToPlane(center);
      // Here the axes carry their own lengths, so no half extents are applied, and a distance
      // exactly equal to min counts as Front or Back, unlike the oriented box test.
      float min = Math.abs(mDot(a1, this)) + Math.abs(mDot(a2, this)) + Math.abs(mDot(a3, this));

      if (dist >= min)
         return(Side.Front);
      else if (dist <= -min)
         return(Side.Back);
      else
         return(Side.On);
   }

   public int whichSide( final SphereF sphere)
   {
      float dist = distToPlane(sphere.center);
      if (dist > sphere.radius)
         return Side.Front;
      else if (dist < -sphere.radius)
         return Side.Back;
      else
         return Side.On;
   }

   public float intersect( final Point3F a, final Point3F b)
   {
      float ad = mDot(b.substract(a), this);
      if (Math.abs(ad) < 0.0001f)
         return (float) PARALLEL_PLANE;
      // The result t puts a + t·(b - a) on the plane, 0 at a and 1 at b. For the plane z = 0 with
      // a (0,0,2) and b (0,0,-2): ad = -4, t = -2 / -4 = 0.5.
      return (-distToPlane(a) / ad);
   }

   public boolean intersect( final Point3F p, final Point3F v1, Point3F v2)
   {
      // v1 is a ray direction from p and the hit point is written into v2; when v1 is almost
      // parallel the method returns false and leaves v2 as it was.
      float D = mDot(v1,this);
      if( Math.abs(D) < 0.0001f )
         return false;
      float dist = distToPlane(p);
      v2.set(p.add(v1.multiply(-dist/D)));
      return(true);

   };

   public boolean intersect(final PlaneF plane, Point3F pos, Point3F vec)
   {
      return false;
   }

   /// Clip a polygon to the positive side of a plane.
   /// Verts should be passed in winding order.
   public int clipPolygon( Vector<Point3F>  inVertsPtr, int vertCount, Vector<Point3F>  outVertsPtr)
   {
      // Find the first vertex in front of the plane.
      int inStart = 0;
      // Returns 0 when no vertex is strictly in front, so a polygon that only touches the plane is
      // dropped.
      while (true)
      {
         if (inStart >= vertCount) return 0;
         if (whichSide(inVertsPtr.get(inStart))==Side.Front)
            break;
         inStart++;
      }

      Point3F[] workBuff = new Point3F[128];

      // The walk starts at a front vertex and stops when endIndex comes back to it, each step
      // looking at the edge from curIndex to endIndex.
      int endIndex = (inStart + 1) % vertCount;
      // outVertsPtr must already hold vertCount elements, because Vector.set throws past its size.
      // The vertices are copied, so the set calls below leave the caller's input vertices as they
      // are.
      for (int i=0; i<vertCount; i++)
         outVertsPtr.set(i, new Point3F(inVertsPtr.get(i)) );

      int curIndex = inStart;
      int outCount = 0;

      while (endIndex != inStart)
      {
         Point3F curVert = outVertsPtr.get(curIndex);
         Point3F endVert = outVertsPtr.get(endIndex);
         // Each side is -1, 0 or 1, so side(cur)·3 + side(end) gives a distinct code from -4 to 4;
         // FrontBack is 1·3 - 1 = 2. A Back current vertex is not expected, because each run of
         // Back vertices is skipped and its last vertex moved onto the plane before it becomes
         // current.
         switch (whichSide(curVert) * 3 + whichSide(endVert))
         {
            case -4: // BackBack
            case -3: // BackOn
            case -2: // BackFront
               console.AssertFatal(false, "SGUtil::clipToPlane: error in polygon clipper");
               continue;

            case -1: // OnBack
            {
               workBuff[outCount++] = curVert;

               // Skip the vertices behind the plane.
               endIndex = (endIndex + 1) % vertCount;
               while (whichSide(outVertsPtr.get(endIndex)) == Side.Back)
                  endIndex = (endIndex + 1) % vertCount;

               // Move the last vertex behind the plane onto it.
               curIndex = (vertCount - 1 + endIndex) % vertCount;
               Point3F start = outVertsPtr.get(curIndex);
               Point3F dir = outVertsPtr.get(endIndex).substract(start);
               // t = -dist(start) / n·dir is the same parametric crossing that intersect(a, b)
               // computes.
               Point3F hit = start.add(dir.multiply(-(distToPlane(start) / mDot(this, dir))));
               outVertsPtr.get(curIndex).set(hit);
               continue;
            }

            case 0: // OnOn
            case 1: // OnFront
            case 3: // FrontOn
            case 4: // FrontFront
            {
               workBuff[outCount++] = curVert;
               curIndex = endIndex;
               endIndex = (endIndex + 1) % vertCount;
               continue;
            }

            case 2: // FrontBack
            {
               workBuff[outCount++] = curVert;

               // Point where the polygon leaves the front side.
               Point3F p = endVert.substract(curVert);
               workBuff[outCount++] = curVert.add(p.multiply(-(distToPlane(curVert) / mDot(this, p))));

               // Skip the vertices behind the plane.
               endIndex = (endIndex + 1) % vertCount;
               while (whichSide(outVertsPtr.get(endIndex)) == Side.Back)
                  endIndex = (endIndex + 1) % vertCount;

               // Move the last vertex behind the plane onto it.
               curIndex = (vertCount - 1 + endIndex) % vertCount;
               Point3F start = outVertsPtr.get(curIndex);
               Point3F dir = outVertsPtr.get(endIndex).substract(start);
               Point3F hit = start.add(dir.multiply(-(distToPlane(start) / mDot(this, dir))));
               outVertsPtr.get(curIndex).set(hit);
               continue;
            }

            default: // Bad outCode
               console.AssertFatal(false, "SGUtil::clipToPlane: bad outcode");
               continue;
         }
      }

      // The loop exits before storing the current vertex of the edge that leads back to inStart,
      // so it is added here.
      workBuff[outCount++] = outVertsPtr.get(curIndex);

      console.AssertFatal(outCount >= 3, "Error, this shouldn't happen!  Invalid winding in clipToPlane: " + outCount);

      for (int i=0; i<outCount; i++)
         outVertsPtr.set(i, workBuff[i]);

      console.AssertFatal(outCount <= 128, "MaxWindingPoints exceeded in scenegraph.  Fatal error.");

      return outCount;
   }

   // Point where the segment crosses the plane, if it does so between start and end
   boolean clipSegment( final Point3F start, final Point3F end, Point3F result)
   {
      float dist = intersect( start, end );
      // The parameter must lie in [0, 1], so only crossings between start and end count.
      if( dist != PARALLEL_PLANE && !( dist < 0.0f ) && !( dist > 1.0f ) )
      {
         result.set(start.add(end.substract(start).multiply(dist)));
         return true;
      }
      return false;
   }

   public static final double PlaneSwitchCode( double outcode1, double outcode2 )
   {
      // Combines two Side values the same way as the switch in clipPolygon.
      return( ( outcode1 * 3.0 ) + outcode2 );
   }

   public static class Side
   {
      public static int Back = -1;
      public static int On = 0;
      public static int Front = 1;
   }
}

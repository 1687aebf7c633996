/*
 * Holds a list of planes and treats a point or shape as inside when it lies in front of the first
 * mNumPlanes planes, a count kept apart from the vector's size. The tests give a three-way result
 * (-1 behind some plane, 0 straddling, 1 wholly inside), a bit mask of the planes a box crosses,
 * or a yes/no; clipSegment and clipPolygon cut geometry down to the inside region. The no-argument
 * constructor leaves mPlanes null, which the loops never touch while mNumPlanes is 0.
 */
package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

import java.util.Vector;

public class PlaneSetF 
{
    protected int mNumPlanes;

    protected Vector<PlaneF> mPlanes;

    public PlaneSetF(){
        mNumPlanes = 0;
    }
    public PlaneSetF(Vector<PlaneF> planes, int numPlanes ){
        mNumPlanes = numPlanes;
        mPlanes = planes;
    }

    public int getNumPlanes() { return mNumPlanes; }
    public Vector<PlaneF> getPlanes() { return mPlanes; }

     /// Test potential intersection of passed in objects with plane list
    public int testPotentialIntersection( Box3F box )
    {
        // Returns -1 at the first plane the box is wholly behind, 1 if it is wholly in front of
        // every plane, else 0; with no planes the result is 1.
        final int numPlanes = getNumPlanes();
        boolean all = true;

        for ( int i = 0; i < numPlanes; i++ )
        {
            final PlaneF plane = getPlanes().get(i);
            final int side = plane.whichSide( box );

            if ( side == PlaneF.Side.Back )
                return -1;
            else if ( side != PlaneF.Side.Front )
                all = false;
        }
        if( all )
            return(1); // intersection definitely v. high.

        return(0);
    };
    public int testPotentialIntersection( SphereF sphere )
    {
        final int numPlanes = getNumPlanes();
        boolean all = true;

        for ( int i = 0; i < numPlanes; i++ )
        {
            final PlaneF plane = getPlanes().get(i);
            final int side = plane.whichSide( sphere );

            if ( side == PlaneF.Side.Back )
                return -1;
            else if ( side != PlaneF.Side.Front )
                all = false;
        }
        if( all )
            return(1); // intersection definitely v. high.

        return(0);
    };
    public int testPotentialIntersection( OrientedBox3F box)
    {
        final int numPlanes = getNumPlanes();
        boolean all = true;

        for ( int i = 0; i < numPlanes; i++ )
        {
            final PlaneF plane = getPlanes().get(i);
            final int side = plane.whichSide( box );

            if ( side == PlaneF.Side.Back )
                return -1;
            else if ( side != PlaneF.Side.Front )
                all = false;
        }
        if( all )
            return(1); // intersection definitely v. high.

        return(0);
    };

    /// Test 3d bounds against plane list.
    public int testPlanes(  Box3F box, final int inMask, float fastOutDistance )
    {
        // Bit i of inMask selects plane i, so at most 32 planes can be tested; unselected planes
        // are skipped.
        console.AssertFatal( mNumPlanes <= 32, "PlaneSet::testPlanes - Too many planes in set!" );
        int iend = (int)Math.min( mNumPlanes, 32.0f );

        Point3F vmin = new Point3F();
        Point3F vmax = new Point3F();

        int mask = 0;
        for ( int i = 0; i < iend; i++ )
        {
            final int kBit = 1 << i;
            if ( ( inMask & kBit ) == 0 )
                continue;

            final PlaneF plane = mPlanes.get(i);

            // vmax becomes the box corner farthest along the normal and vmin the nearest one.
            if ( plane.x > 0.0f )
            {
                vmax.x = box.maxExtents.x;
                vmin.x = box.minExtents.x;
            }
            else
            {
                vmax.x = box.minExtents.x;
                vmin.x = box.maxExtents.x;
            }

            if ( plane.y > 0.0f )
            {
                vmax.y = box.maxExtents.y;
                vmin.y = box.minExtents.y;
            }
            else
            {
                vmax.y = box.minExtents.y;
                vmin.y = box.maxExtents.y;
            }

            if ( plane.z > 0.0f )
            {
                vmax.z = box.maxExtents.z;
                vmin.z = box.minExtents.z;
            }
            else
            {
                vmax.z = box.minExtents.z;
                vmin.z = box.maxExtents.z;
            }

            // This holds when dist(vmax) <= -fastOutDistance, so the whole box lies at least
            // fastOutDistance behind this plane. Since -1 has every bit set, callers must check
            // for it before reading the result as a mask.
            if( Point3F.mDot( vmax, plane ) <= -( plane.d + fastOutDistance ) )
                return -1;

            // The nearest corner is behind, so the box crosses this plane and its bit is set.
            // Example: normal (0,0,1), d 0, box z from -1 to 1, fastOutDistance 0: vmax.z 1 is not
            // <= 0, vmin.z -1 < 0, so the bit is set.
            if( ( Point3F.mDot( vmin, plane ) + plane.d ) < 0.0f )
                mask |= kBit;
        }

        return mask;
    };

    /// Test to see if the point is inside the plane set.
    public boolean isContained(final Point3F p, float epsilon)
    {
        // A point may lie up to epsilon behind a plane and still count as inside; an empty set
        // contains every point.
        float cmp = -epsilon;
        for (int i=0; i<mNumPlanes; i++)
            if (mPlanes.get(i).distToPlane(p) < cmp)
                return false;
        return true;
    }

    /// Test to see if these set of points is completely inside the planes.
    public boolean isContained(Vector<Point3F> vec, int count)
    {
        for (int i=0; i<count; i++)
            if (!isContained(vec.get(i), 0.0001f))
                return false;

        return true;
    }

    boolean isContained(Box3F box)
    {
        // Stricter than the point test: On counts as outside, so a box touching any plane is not
        // contained.
        for (int i=0; i<mNumPlanes; i++)
            if (mPlanes.get(i).whichSide(box) != PlaneF.Side.Front)
                return false;

        return true;
    }

    boolean isContained(SphereF sphere)
    {
        for (int i=0; i < mNumPlanes; i++)
            if (mPlanes.get(i).whichSide(sphere) != PlaneF.Side.Front)
                return false;

        return true;
    }

    boolean isContained(OrientedBox3F box)
    {
        for (int i=0; i < mNumPlanes; i++)
            if (mPlanes.get(i).whichSide(box) != PlaneF.Side.Front)
                return false;

        return true;
    }

    /// Clip segment to plane set.  Returns false if segment is totally
    /// outside the plane set.
    boolean clipSegment( Point3F a, Point3F b ){
        Point3F on = new Point3F();
        int nact = mNumPlanes;

        int fin = 0;
        float finA=Float.MAX_VALUE,finB=-Float.MAX_VALUE;

        for(int i = 0; i < nact; i++ )
        {
            final PlaneF plane = mPlanes.get(i);
            final float t = plane.intersect( a, b );

            // This also skips planes the segment runs parallel to, since intersect then returns a
            // value far above 1.
            if( !( t >= 0.0f && t <= 1.0f ) )
                continue;

            on.interpolate( a, b, t );

            // Only crossings that lie inside the whole set bound the clipped segment; finA and
            // finB keep the smallest and largest such t.
            if( isContained( on, 0.0001f ) )
            {
                finA = Math.min( finA, t );
                finB = Math.max( finB, t );

                fin++;
            }
        }

        if( fin == 0 )
        {
            // With no boundary crossing the segment is wholly inside or wholly outside, so testing
            // a decides.
            if( isContained( a, 0.0001f ) )
                return( true ); // Segment is entirely contained by planeset
            return( false );
        }

        if( fin == 1 )
        {
            // Either a or b is on the front of all planes.
            if( isContained( a, 0.0001f ) )
            {
                // b is outside.
                b.interpolate( a, b, finB );
            }
            else
            {
                // a is outside.
                a.interpolate( a, b, finA );
            }

            return( true );
        }

        // ok, it spans the plane set(probably), so better clip it to be sure!
        final Point3F aPrime = new Point3F(a);
        final Point3F bPrime = new Point3F(b);

        if( finA < Float.MAX_VALUE)
            a.interpolate( aPrime, bPrime, finA );

        if( finB > -Float.MAX_VALUE)
            b.interpolate( aPrime, bPrime, finB );

        return( true );
    }

    /// This clips a polygon against the current planeset and returns
    /// the number of vertices left in front of the plane set.
    public int clipPolygon(Vector<Point3F> inVertices, int inVertCount, Vector<Point3F> outVertices, int maxVertices)
    {
        // setSize gives workBuff real slots, because PlaneF.clipPolygon writes into it with
        // Vector.set.
        Vector<Point3F> workBuff = new Vector<>(mNumPlanes+inVertCount);
        workBuff.setSize(mNumPlanes+inVertCount);

        Vector<Point3F> inVerts = new Vector<>(0);
        inVerts.addAll(inVertices);
        int vertCount = inVertCount;

        for (int i=0; i<mNumPlanes; i++)
        {
            // Each cut needs room for one more vertex than it gets; if maxVertices is smaller the
            // whole clip returns 0.
            if( maxVertices < vertCount + 1 )
            {
                return 0;
            }
            vertCount = mPlanes.get(i).clipPolygon( inVerts, vertCount, workBuff );

            if (vertCount == 0)
                return 0;

            // From the second plane on, input and output are the same vector; this works because
            // PlaneF.clipPolygon copies its input into the output before reading it.
            inVerts = workBuff;
            workBuff = workBuff == inVertices ? outVertices : workBuff;
        }

        if( inVerts != outVertices )
        {
            for( int i=0; i<vertCount; i++ )
                outVertices.set( i, inVerts.get( i));
        }

        return vertCount;
    }

}

/*
 * A mutable 2D vector of doubles. set, setMin, neg, normalize, rotate and convolve change the
 * point in place, while add, substract, multiply and divide work on a copy and return it, leaving
 * both operands untouched; equal compares with a tolerance.
 */
package eu.velravan.playerandroid.Engine.Math;

import eu.velravan.playerandroid.Engine.console.console;

public class Point2D
{
   private  double POINT_EPSILON =  0.0001f;

   public double x = 0;
   public double y = 0;

   ///One/Zero points
   final public static Point2D One = new Point2D(1.0f,1.0f);
   final public static Point2D Zero = new Point2D(0.0f,0.0f);

   public Point2D(){
      x=0;
      y=0;
   }
   public Point2D(final double x, final double y){
      this.x = x;
      this.y = y;
   }
   public Point2D(final Point2D p){
      x = p.x;
      y = p.y;
   }

   public void set(final double ax, final double ay){
      x = ax;
      y = ay;
   }

   public void setMin(final Point2D p){
      // Keeps the smaller value per component, so (3,1) with (2,5) becomes (2,1).
      x = ( p.x < x ? p.x : x );
      y = ( p.y < y ? p.y : y );

   }

   public void setMax(final Point2D p)
   {
      x = ( p.x > x ? p.x : x );
      y = ( p.y > y ? p.y : y );
   }

   public void interpolate(final Point2D a, final Point2D b, final double factor)
   {
      console.AssertFatal( factor >= 0.0f && factor <= 1.0f, "Out of bound interpolation factor" );

      // Example: a (0,0), b (4,2) and factor 0.25 give (1, 0.5).
      x = a.x * ( 1.0f - factor ) + b.x * factor;
      y = a.y * ( 1.0f - factor ) + b.y * factor;
   }

   public double toDouble(){
      return x;
   }


   public boolean isZero() { return x == 0.0f && y == 0.0f; }

   public double len(){
      return Math.sqrt(x*x + y*y);
   }

   public double lenSquared(){
      return (x*x + y*y);
   }

   public boolean equal(final Point2D p)
   {
      // Both components must differ by less than POINT_EPSILON, so (0,0) and (0.00005,0) are
      // equal.
      if (Math.abs(x-p.x) < POINT_EPSILON && Math.abs(y-p.y) < POINT_EPSILON)
         return true;
      return false;
   }

   public double magnitudeSafe() { if (isZero()) return(0.0f); else return(len()); }

   public void neg(){
      x=-x;
      y=-y;
   }

   public void normalize(){
      // For a zero-length point the division gives infinity and the components become NaN;
      // normalizeSafe avoids that case.
      double inv = 1 / len();
      x *= inv;
      y *= inv;
   };

   public void normalize(double val){
      // Scales to length val: (3,4) with val 10 gives a scale of 2 and the point (6,8).
      double scale = val / len();
      
      x *= scale;
      y *= scale;
   };

   public void normalizeSafe(){
      double mag = magnitudeSafe();
      // Points of length POINT_EPSILON or less are left unchanged.
      if( mag > POINT_EPSILON )
      {
         double inv = 1.0 / mag;
         x *= inv;
         y *= inv;
      }
   }

   public void convolve(final Point2D c){
      x *= c.x;
      y *= c.y;
   };

   public void convolveInverse(final Point2D c){
      // Component-wise division; a zero component in c gives an infinite or NaN result.
      x /= c.x;
      y /= c.y;
   };

   public void rotate(double angle){
      double ca = Math.cos(angle);
      double sa = Math.sin(angle);
      // Rotation by angle in radians, counterclockwise for positive angles: (1,0) turned by π/2
      // gives about (0,1).
      double xv = x*ca - y*sa;
      double yv = x*sa + y*ca;

      set(xv,yv);
   }

   public Point2D getPerpendicular(){
      // (y, -x) is the point turned 90° clockwise, so (1,0) gives (0,-1).
      return new Point2D(y,-x);
   }


   /**
    * Takes a Point2D, so it overloads Object.equals rather than overriding it.
    */
   public boolean equals(final Point2D b){
      return this.equal(b);
   }

   public boolean notequals(final Point2D b){
      return !this.equal(b);
   }


   ///Add function
   public Point2D add(final Point2D b)
   {
      Point2D res = new Point2D(this);
      res.x += b.x;
      res.y += b.y;
      return res;
   };


   //subtract function
   public Point2D substract(Point2D b){

      Point2D res = new Point2D(this);

      res.x -= b.x;
      res.y -= b.y;
      return res;
   };

   //mutiply function
   public Point2D multiply(final double d){
      Point2D res = new Point2D(this);

      res.normalize(d);
      return res;
   };

   public Point2D divide(final double d){
      Point2D res = new Point2D(this);
      res.normalize(1.0f / d);
      return res;
   }

   public Point2D multiply(final Point2D b){
      Point2D res = new Point2D(this);
      res.convolve(b);
      return res;
   }

   public Point2D divide(final Point2D b) {
      Point2D res = new Point2D(this);

      res.convolveInverse(b);
      return res;
   }
}

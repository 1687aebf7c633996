/*
 * Holds a floating-point RGBA color meant for the 0..1 range and does per-channel math on it in
 * place, returning this so calls can chain. add, substract and divide clamp each channel back into
 * 0..1 afterward, while both multiply overloads and interpolate leave values unclamped.
 * Conversions produce ColorI with 0..255 channels, Point3F/Point4F vectors, or 32-bit packed ints
 * in three byte orders. The static constants are shared instances with public fields, so a
 * mutating call on one changes it for every user.
 */
package eu.velravan.playerandroid.Engine.core;

import eu.velravan.playerandroid.Engine.Math.Point3F;
import eu.velravan.playerandroid.Engine.Math.Point4F;

public class ColorF
{
	public float red;
	public float green;
	public float blue;
	public float alpha;
	
	/**
	 * Defaults to opaque black, with alpha 1.
	 */
	public ColorF()
	{
		set(0.0f, 0.0f, 0.0f, 1.0f);
	}
	
	
	
	public ColorF(ColorF c)
	{
		set(c.red, c.green, c.blue, c.alpha);
	}
	
	
	
	public ColorF(float r, float g, float b, float a)
	{
		set(r, g, b, a);
	}
	
	
	
	public ColorF(float r, float g, float b)
	{
		set(r, g, b);
	}
	
	
	
	public void set(float r, float g, float b, float a)
	{
		red = r;
		green = g;
		blue = b;
		alpha = a;
	}
	
	
	
	/**
	 * The three-channel form always resets alpha to 1, overwriting any earlier alpha.
	 */
	public void set(float r, float g, float b)
	{
		red = r;
		green = g;
		blue = b;
		alpha = 1.0f;
	}
	
	
	
	public ColorF multiply(ColorF c)
	{
		this.red *= c.red;
		this.green *= c.green;
		this.blue *= c.blue;
		this.alpha *= c.alpha;
		return this;
	}
	
	
	
	public ColorF add(ColorF c)
	{
		this.red += c.red;
		this.green += c.green;
		this.blue += c.blue;
		this.alpha += c.alpha;
		
		// Clamping after the sum caps brightening: red 0.8 plus 0.5 stores 1.0, not 1.3.
		clamp();
		return this;
	}
	
	
	
	public ColorF substract(ColorF c)
	{
		this.red -= c.red;
		this.green -= c.green;
		this.blue -= c.blue;
		this.alpha -= c.alpha;
		
		clamp();
		return this;
	}
	
	
	
	/**
	 * No clamp here, so scaling by 2 can leave channels above 1 until clamp or a clamping method
	 * runs.
	 */
	public ColorF multiply(float f)
	{
		this.red *= f;
		this.green *= f;
		this.blue *= f;
		this.alpha *= f;
		
		return this;
	}
	
	
	
	/**
	 * Float division by zero gives Infinity, which clamp turns into 1.0 (or 0.0 when negative); a
	 * 0/0 channel gives NaN, which fails both clamp tests and stays NaN.
	 */
	public ColorF divide(float d)
	{
		this.red /= d;
		this.green /= d;
		this.blue /= d;
		this.alpha /= d;
		
		clamp();
		return this;
	}
	
	
	
	/**
	 * Exact float comparison with no tolerance; this overloads rather than overrides
	 * Object.equals, so hashing collections still compare by identity.
	 */
	public boolean equals(ColorF c)
	{
		return this.red == c.red && this.green == c.green && this.blue == c.blue && this.alpha == c.alpha;
	}
	
	
	
	public boolean notequals(ColorF c)
	{
		return !equals(c);
	}
	
	
	
	public float toFloat()
	{
		return red;
	}
	
	
	
	public Point3F toPoint3F()
	{
		return new Point3F(red, green, blue);
	}
	
	
	
	public Point4F toPoint4F()
	{
		return new Point4F(red, green, blue, alpha);
	}
	
	
	
	public ColorI toColorI()
	{
		// Scales to 0..255 and adds 0.5 so the int cast rounds to nearest (0.5 gives 128);
		// channels outside 0..1 are not clamped first.
		return new ColorI((int) (red * 255.0f + 0.5),(int) (green * 255.0f + 0.5),(int) (blue * 255.0f + 0.5),(int) (alpha * 255.0f + 0.5));
	}
	
	
	
	@Override
	public String toString()
	{
		return red+" "+green+" "+blue+" "+alpha;
	}
	
	
	
	/**
	 * Alpha takes the top byte, then red, green and blue; opaque red packs to 0xFFFF0000, which is
	 * a negative int because alpha 255 sets the sign bit.
	 */
	public int getARGBPack()
	{
		return (int)((alpha * 255.0f) + 0.5) << 24 |
			(int)((red * 255.0f) + 0.5) << 16 |
			(int)((green * 255.0f) + 0.5) << 8 |
			(int)((blue * 255.0f) + 0.5) << 0 ;
	}
	
	
	
	/**
	 * Red goes in the low byte and alpha in the high byte, so in little-endian memory the bytes
	 * read R, G, B, A.
	 */
	public int getRGBAPack()
	{
		return (int)((red * 255.0f) + 0.5) << 0 |
			(int)((green * 255.0f) + 0.5) << 8 |
			(int)((blue * 255.0f) + 0.5) << 16 |
			(int)((alpha * 255.0f) + 0.5) << 24 ;
	}
	
	
	
	public int getABGRPack()
	{
		return (int)((alpha * 255.0f) + 0.5) << 24 |
			(int)((blue * 255.0f) + 0.5) << 16 |
			(int)((green * 255.0f) + 0.5) << 8 |
			(int)((red * 255.0f) + 0.5) << 0 ;
	}
	
	
	
	public void interpolate(ColorF a, ColorF b, float t)
	{
		// Linear blend: t=0 copies a, t=1 copies b, and t=0.25 gives 0.75a + 0.25b per channel; t
		// outside 0..1 extrapolates and nothing clamps.
		float ap = 1 - t;
		this.red = (a.red * ap + b.red * t);
		this.green = (a.green * ap + b.green * t);
		this.blue = (a.blue * ap + b.blue * t);
		this.alpha = (a.alpha * ap + b.alpha * t);
	}
	
	
	
	public boolean isValidColor()
	{
		return ((red >= 0.0f) && (red <= 1.0f) &&
			(green >= 0.0f) && (green <= 1.0f) &&
			(blue >= 0.0f) && (blue <= 1.0f) &&
			(alpha >= 0.0f) && (alpha <= 1.0f));
	}
	
	
	
	public void clamp()
	{
		if(red > 1.0f)
			red = 1.0f;
		else if(red < 0.0f)
			red = 0.0f;
			
		if(green > 1.0f)
			green = 1.0f;
		else if(green < 0.0f)
			green = 0.0f;
			
		if(blue > 1.0f)
			blue = 1.0f;
		else if(blue < 0.0f)
			blue = 0.0f;
			
		if(alpha > 1.0f)
			alpha = 1.0f;
		else if(alpha < 0.0f)
			alpha = 0.0f;
	}
	
	
	
	/**
	 * ZERO is fully transparent black, unlike BLACK, whose alpha is 1.
	 */
	public static final ColorF ZERO = new ColorF(0.0f, 0.0f, 0.0f, 0.0f);
	public static final ColorF ONE = new ColorF(1.0f, 1.0f, 1.0f, 1.0f);
	
	public static final ColorF WHITE = new ColorF(1.0f, 1.0f, 1.0f, 1.0f);
	public static final ColorF BLACK = new ColorF(0.0f, 0.0f, 0.0f, 1.0f);
	public static final ColorF RED = new ColorF(1.0f, 0.0f, 0.0f, 1.0f);
	public static final ColorF GREEN = new ColorF(0.0f, 1.0f, 0.0f, 1.0f);
	public static final ColorF BLUE = new ColorF(0.0f, 0.0f, 1.0f, 1.0f);
	
	
}

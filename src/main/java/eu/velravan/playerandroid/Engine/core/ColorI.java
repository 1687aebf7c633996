/*
 * Holds an integer RGBA color with 0..255 channels and mirrors ColorF's math in place, clamping to
 * 0..255 after multiply, add and divide. The packing methods shift channels into 32-bit or 16-bit
 * ints in several orders, relying on each channel already fitting in 8 bits; toColorF scales back
 * to 0..1. Many members are package-private, so only code in this package can mutate or pack
 * through them.
 */
package eu.velravan.playerandroid.Engine.core;

public class ColorI
{
	public int red;
	public int green;
	public int blue;
	public int alpha;
	
	
	public ColorI(int in_r, int in_g, int in_b, int in_a)
	{
		set(in_r, in_g, in_b, in_a);
	}
	
	
	
	/**
	 * Defaults to opaque black, with alpha 255.
	 */
	public ColorI()
	{
		set(0, 0, 0, 255);
	}
	
	
	
	void set(int in_r, int in_g, int in_b, int in_a)
	{
		red = in_r;
		green = in_g;
		blue = in_b;
		alpha = in_a;
	}
	
	
	
	/**
	 * Copies RGB from in_rCopy but takes alpha from in_a.
	 */
	ColorI(ColorI in_rCopy, int in_a)
	{
		set(in_rCopy, in_a);
	}
	
	
	
	ColorI(ColorI in_rCopy)
	{
		set(in_rCopy, in_rCopy.alpha);
	}
	
	
	
	void set(ColorI c, int in_a)
	{
		red = c.red;
		green = c.green;
		blue = c.blue;
		alpha = in_a;
	}
	
	
	
	void set(ColorI c)
	{
		red = c.red;
		green = c.green;
		blue = c.blue;
		alpha = c.alpha;
	}
	
	
	
	ColorI multiply(float mul)
	{
		// Each compound multiply truncates toward zero before clamp runs: 200 * 1.5 gives 300,
		// clamped to 255, and 3 * 0.5 gives 1.
		red *= mul;
		green *= mul;
		blue *= mul;
		alpha *= mul;
		clamp();
		return this;
	}
	
	
	
	ColorI add(ColorI rAdd)
	{
		red += rAdd.red;
		green += rAdd.green;
		blue += rAdd.blue;
		alpha += rAdd.alpha;
	
		clamp();
		return this;
	}
	
	
	
	ColorI divide(int div)
	{
		// floating point division, so a zero divisor does not throw
		float fdiv = div;
		red = (int) (red / fdiv);
		green = (int) (green / fdiv);
		blue = (int) (blue / fdiv);
		alpha = (int) (alpha / fdiv);
	
		clamp();
		return this;
	}
	
	
	
	boolean equals(ColorI r)
	{
		return( red == r.red && green == r.green && blue == r.blue && alpha == r.alpha );
	}
	
	
	
	boolean notequals(ColorI r)
	{
		return !(equals(r));
	}
	
	
	
	void interpolate(ColorI a, ColorI b, float t)
	{
		float ap = 1-t;
		// Adding 0.5 before the cast rounds non-negative results to nearest: a=0, b=255, t=0.5
		// gives 128.
		red     = (int)(a.red     * ap + b.red     * t +  0.5f);
		green   = (int)(a.green   * ap + b.green   * t +  0.5f);
		blue    = (int)(a.blue    * ap + b.blue    * t +  0.5f);
		alpha   = (int)(a.alpha   * ap + b.alpha   * t +  0.5f);
	}
	
	
	
	int getARGBPack()
	{
		// Nothing masks the channels, so any value above 255 spills into its neighbor's byte; with
		// alpha 255 the result is negative.
		return (alpha << 24) |
			(red << 16) |
			(green << 8) |
			(blue << 0);
	}
	
	
	
	int getRGBAPack()
	{
		return (red << 0) |
			(green << 8) |
			(blue << 16) |
			(alpha << 24);
	}
	
	
	
	int getABGRPack()
	{
		return (alpha << 24) |
			(blue << 16) |
			(green << 8) |
			(red << 0);
	}
	
	
	
	int getBGRPack()
	{
		// No alpha byte: blue sits in bits 16-23 and red in the low byte.
		return (blue << 16) |
	        (green << 8) |
	        (red << 0);
	}
	
	
	
	int getRGBPack()
	{
		return (red << 16) |
	        (green << 8) |
	        (blue << 0);
	}
	
	
	
	int getRGBEndian()
	{
		return getBGRPack();
	}
	
	
	
	int getARGBEndian()
	{
		return getARGBPack();
	}
	
	
	
	int get565()
	{
		// Packs into 16-bit 5-6-5 by dropping low bits; white gives 0xFFFF and (255, 128, 0) gives
		// 0xF800 | 0x0400 = 0xFC00.
		return ((red >> 3) << 11) |
			((green >> 2) << 5) |
			((blue >> 3) << 0);
	}
	
	
	
	int get4444()
	{
		// Keeps the top 4 bits of each channel; alpha 255 with red 128 contributes 0xF000 | 0x0800
		// before green and blue add theirs.
		return ((alpha >> 4) << 12) |
			((red >> 4) << 8) |
			((green >> 4) << 4) |
			((blue >> 4) << 0);
	}
	
	
	
	public ColorF toColorF()
	{
		// Multiplies by 1/255, so 255 maps to 1.0 and 0 to 0.0.
		return new ColorF(red*(1.0f/255.0f), green*(1.0f/255.0f),blue*(1.0f/255.0f),alpha*(1.0f/255.0f));
	}
	
	
	
	public int toInteger()
	{
		return red;
	}

	
	
	public void clamp()
	{
		if(red > 255)
			red = 255;
		else if(red < 0)
			red = 0;
			
		if(green > 255)
			green = 255;
		else if(green < 0)
			green = 0;
			
		if(blue > 255)
			blue = 255;
		else if(blue < 0)
			blue = 0;
			
		if(alpha > 255)
			alpha = 255;
		else if(alpha < 0)
			alpha = 0;
	}

	
	
	/**
	 * These shared instances can be changed by mutating calls, just like the ColorF constants.
	 */
	public final static ColorI ZERO = new ColorI(0, 0, 0, 0);
	public final static ColorI ONE = new ColorI(255, 255, 255, 255);
	
	public final static ColorI WHITE = new ColorI(255, 255, 255, 255);
	public final static ColorI BLACK = new ColorI(0, 0, 0, 255);
	public final static ColorI RED = new ColorI(255, 0, 0, 255);
	public final static ColorI GREEN = new ColorI(0, 255, 0, 255);
	public final static ColorI BLUE = new ColorI(0, 0, 255, 255);
	
	public final static ColorI GREY = new ColorI(79, 78, 78, 255);
}

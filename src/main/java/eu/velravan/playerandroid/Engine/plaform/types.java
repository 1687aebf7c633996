/*
 * Numeric limits and common float constants, exposed as static finals.
 */
package eu.velravan.playerandroid.Engine.plaform;

public class types {

    /**
     * U16_MAX here and U8_MAX below sit in wider signed types (int and short) so their full
     * unsigned values, 65535 and 255, fit.
     */
    public static final int U16_MAX    =   0xffff;
    public static final int S32_MAX    =   0x7fff_ffff;
    /**
     * The literal is Integer.MIN_VALUE, -2147483648.
     */
    public static final int S32_MIN    =   0x8000_0000;
    /**
     * The casts wrap the hex literals into range: (byte)0x80 is -128 and (short)0x8000 is -32768.
     */
    public static final byte   S8_MAX  =   (byte)    0x7f;
    public static final byte  S8_MIN   =   (byte)    0x80;
    public static final short   S16_MAX =   (short)   0x7fff;
    public static final short  S16_MIN  =   (short)   0x8000;
    /**
     * F32_MIN is the smallest positive normal float, not the most negative value, and matches
     * Float.MIN_NORMAL; F32_MAX rounds to Float.MAX_VALUE.
     */
    public static final float   F32_MIN =    1.175494351e-38F;    /* min positive value */
    public static final float  F32_MAX  =    3.402823466e+38F;    /* max value */
    public static final float Float_Zero          = 0.0f;
    public static final float Float_One           = 1.0f;
    public static final float Float_Half          = 0.5f;
    /**
     * These long literals are rounded to the nearest float, so only about seven significant digits
     * survive.
     */
    public static final float Float_Pi            = 3.14159265358979323846264338327950288f;
    public static final float Float_2Pi           = 6.28318530717958647692528676655900576f;
    public static final float Float_InversePi     = 0.31830988618379067153776752674502872f;
    public static final float Float_2InversePi    = 0.63661977236758134307553505349005744f;
    public static final float Float_HalfPi        = 1.5707963267948966192313216916397514420f;
    public static final float Float_Inverse2Pi    = 0.15915494309189533576888376337251436f;
    public static final float Float_Sqrt2         = 1.41421356237309504880168872420969808f;
    public static final float Float_SqrtHalf      = 0.707106781186547524400844362104849039f;
    public static final short    U8_MAX        = 0xff;


    public static final float POINT_EPSILON=0.0001f;
}

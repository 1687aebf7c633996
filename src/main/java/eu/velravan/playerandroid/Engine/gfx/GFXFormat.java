package eu.velravan.playerandroid.Engine.gfx;

public class GFXFormat
{

    ///@name Integer texture formats
    ///@{
    public static final int GFXFormat_FIRST = 0;
    /**
     * Format codes are plain ints counted up from GFXFormat_FIRST, so code that stores or compares
     * formats depends on these values staying as they are.
     */
    public static final int GFXFormatA8 = GFXFormat_FIRST + 0;
    public static final int GFXFormatL8 = GFXFormat_FIRST + 1;
    public static final int GFXFormatA4L4 = GFXFormat_FIRST + 2;

    public static final int GFXFormatR5G6B5 = GFXFormat_FIRST + 3;
    public static final int GFXFormatR5G5B5A1 = GFXFormat_FIRST + 4;
    public static final int GFXFormatR5G5B5X1 = GFXFormat_FIRST + 5;
    public static final int GFXFormatA8L8 = GFXFormat_FIRST + 6;
    public static final int GFXFormatL16 = GFXFormat_FIRST + 7;
    public static final int GFXFormatR16F = GFXFormat_FIRST + 8;
    public static final int GFXFormatD16 = GFXFormat_FIRST + 9;

    public static final int GFXFormatR8G8B8 = GFXFormat_FIRST + 10;
    public static final int GFXFormatY8U8V8 = GFXFormat_FIRST + 11;
    public static final int GFXFormatH8S8V8 = GFXFormat_FIRST + 12;
    public static final int GFXFormatR8G8B8A8 = GFXFormat_FIRST + 13;
    public static final int GFXFormatR8G8B8X8 = GFXFormat_FIRST + 14;
    public static final int GFXFormatR32F = GFXFormat_FIRST + 15;
    public static final int GFXFormatR16G16 = GFXFormat_FIRST + 16;
    public static final int GFXFormatR16G16F = GFXFormat_FIRST + 17;
    public static final int GFXFormatR10G10B10A2 = GFXFormat_FIRST + 18;
    public static final int GFXFormatD32 = GFXFormat_FIRST + 19;
    public static final int GFXFormatD24X8 = GFXFormat_FIRST + 20;
    public static final int GFXFormatD24S8 = GFXFormat_FIRST + 21;
    public static final int GFXFormatD24FS8 = GFXFormat_FIRST + 22;
    public static final int GFXFormatR16G16B16A16 = GFXFormat_FIRST + 23;
    public static final int GFXFormatR16G16B16A16F = GFXFormat_FIRST + 24;
    public static final int GFXFormatR32G32B32A32F = GFXFormat_FIRST + 25;
    /**
     * Shares the value 26 with GFXFormatDXT1. Because two constants with the same value can't both
     * be case labels in one switch, code can't tell them apart by value.
     */
    public static final int GFXFormat_UNKNOWNSIZE = GFXFormat_FIRST + 26;

    ///@}

    ///@name Compressed texture formats
    ///@{

    public static final int GFXFormatDXT1 = GFXFormat_FIRST + 26;
    public static final int GFXFormatDXT2 = GFXFormat_FIRST + 27;
    public static final int GFXFormatDXT3 = GFXFormat_FIRST + 28;
    public static final int GFXFormatDXT4 = GFXFormat_FIRST + 29;
    public static final int GFXFormatDXT5 = GFXFormat_FIRST + 30;
    ///@}

   /// The number of formats we support.
   public static final int GFXFormat_COUNT   =   GFXFormat_FIRST + 31;

   // Some useful aliases.
   /// 8-bit single channel format (can be a palettized texture).
   public static final int GFXFormat_8BIT = GFXFormatA8;

   /// 16-bit packed color format with only R, G, and B (mutually exclusive with alpha).
   public static final int GFXFormat_16BIT = GFXFormatR5G6B5;


   /// 24-bit packed color format with only R, G, and B (no alpha).
   public static final int GFXFormat_24BIT = GFXFormatR8G8B8;

   /// A 32-bit packed color format that is 8 bits per channel plus alpha.
   public static final int GFXFormat_32BIT = GFXFormatR8G8B8A8;


   /// 64-bit packed half-floating point per channel format (sign + 5-bit exponent + 10-bit mantisa = 16-bits per channel)
   public static final int GFXFormat_64BIT = GFXFormatR16G16B16A16;

   /// 128-bit 32-bit floating point per-channel format (red, green, blue, alpha).
   public static final int GFXFormat_128BIT = GFXFormatR32G32B32A32F;
}

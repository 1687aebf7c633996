package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.console.console;

/**
 * A texture profile packs a type, behavior flags and a compression mode into one int, and links
 * itself into a static list of all profiles when constructed.
 */
public class GFXTextureProfile {

    // Availible texture profile types
    public static final int DiffuseMap     = 0;
    public static final int NormalMap      = 1;
    public static final int AlphaMap       = 2;
    public static final int LuminanceMap   = 3;

    // Availible texture compression types
    public static final int None           = 0;
    public static final int DXT1           = 1;
    public static final int DXT2           = 2;
    public static final int DXT3           = 3;
    public static final int DXT4           = 4;
    public static final int DXT5           = 5;

    // Internal bitmasks
    // Profile view:
    //     | Compression  |      Flags       |  Type  |
    private int TypeBits = 2;
    private int FlagBits = 11;
    private int CompressionBits = 3;

    // Behavior flags
    public static final int PreserveSize   = console.BIT(0);
    public static final int NoMipmap       = console.BIT(1);
    public static final int SystemMemory   = console.BIT(2);
    public static final int RenderTarget   = console.BIT(3);
    public static final int Dynamic        = console.BIT(4);
    public static final int Static         = console.BIT(5);
    public static final int NoPadding      = console.BIT(6);
    public static final int KeepBitmap     = console.BIT(7);
    public static final int ZTarget        = console.BIT(8);
    public static final int Pooled         = console.BIT(9);
    public static final int NoDiscard      = console.BIT(10);

    private String mName;                   // Name of this profile
    private int     mProfile;                // Description of this profile
    private GFXTextureProfileStats mStats = new GFXTextureProfileStats();   // Stats associated with this texture profile

    private int mAllocatedTextures;
    private int mAllocatedTexels;
    private int mAllocatedBytes;
    private int mActiveCount;
    private int mActiveTexels;
    private int mActiveBytes;

    /**
     * The static profiles below link themselves in during class initialization, which runs in
     * textual order, so these two fields must keep no initializer that could reset them
     * afterwards.
     */
    private static GFXTextureProfile smHead;   // Head of linked list of texture profiles
    private static int smProfileCount;      // Number of profiles in the list
    private GFXTextureProfile mNext;         // Next texture profile in linked list

    private int mDownscale;

    /// This profile is used for GUI textures.
    public static final GFXTextureProfile GuiDefaultTextureProfile =
            new GFXTextureProfile( "GuiDefaultTextureProfile", DiffuseMap , PreserveSize  , None);

    /// This profile is used for all textures that must be maintained when the
    /// display device is reset or for any textures that we must keep bitmap around for
    public static final GFXTextureProfile GFXTexturePersistentSRGBProfile =
            new GFXTextureProfile( "GFXTexturePersistentSRGBProfile", DiffuseMap , PreserveSize | Static | KeepBitmap , None);

    /**
     * Dynamic and Static may not both be set; the assertion below checks that only after the
     * profile has already been linked into the list.
     */
    public GFXTextureProfile( String name, int type, int flags, int compression )
    {
        mName = name;

        // Setup the profile mask
        mProfile = ( ( console.BIT( TypeBits + 1 ) - 1 ) & ( type ) );
        // Flags are shifted up by TypeBits so they sit above the type bits.
        mProfile |= ( ( ( console.BIT( FlagBits + 1 ) - 1 ) & ( flags ) ) << TypeBits );
        // Compression is shifted past both the type and flag fields.
        mProfile |= ( ( ( console.BIT( CompressionBits + 1 ) - 1 ) & ( compression ) ) << ( FlagBits + TypeBits ) );

        // Link into linked list
        mNext = smHead;
        smHead = this;
        smProfileCount++;

        // Make sure only a single nag mode flag is used
        console.AssertFatal( ( !( testFlag( Dynamic ) && testFlag( Static) ) ) ||
                ( !( testFlag( Dynamic) && testFlag( Static ) ) ) ||
                ( !( testFlag( Dynamic ) && testFlag( Static ) ) ),
                "GFXTextureProfile::GFXTextureProfile - Cannot have a texture profile be both static and dynamic!");

        mDownscale = 0;
    }

    /// Return the name of the texture used to generate this profile
     public String  getName()
     {
         return mName;
     }

    /// Return the type of the texture used to generate this profile
    public int  getType()
    {
        // Any value outside 0 to 3 falls back to DiffuseMap.
        int value =  ( ( mProfile ) & ( ( console.BIT( TypeBits ) - 1 ) ) );
        if ( value == 0 )
        {
            return DiffuseMap;
        }
        else if( value == 1 )
        {
            return NormalMap;
        }
        else if( value == 2 )
        {
            return AlphaMap;
        }
        else if( value == 3 )
        {
            return LuminanceMap;
        }
        else
        {
            return DiffuseMap;
        }
    }

    /// Return the compression type being used
    public int  getCompression()
    {
        // Values above 4 all map to DXT5.
        int value = ( ( mProfile ) >> ( TypeBits + FlagBits ) ) & ( ( console.BIT( CompressionBits + 1 ) ) - 1 );
        if ( value == 0 )
        {
            return None;
        }
        else if( value == 1 )
        {
            return DXT1;
        }
        else if( value == 2 )
        {
            return DXT2;
        }
        else if( value == 3 )
        {
            return DXT3;
        }
        else if( value == 4 )
        {
            return DXT4;
        }
        else
        {
            return DXT5;
        }
    }

    public boolean testFlag( int flag )
    {
        // The caller passes an unshifted flag constant; shifting by TypeBits matches the packed
        // layout.
        return ( ( flag << TypeBits ) & mProfile ) != 0;
    }

    public  int getDownscale()
    {
        return mDownscale;
    }

    public void setDownscale( int downscale )
    {
        mDownscale = downscale;
    }

    public  void incActiveCopies()
    {
        mStats.activeCount++;
    }

    public  void decActiveCopies()
    {
        // Must be paired with an earlier incActiveCopies; calling it at zero trips the assertion.
        console.AssertFatal( mStats.activeCount != 0, "Ran out of extant copies!" );

        mStats.activeCount--;
    }

    /// Methods for stepping through the list of defined profiles
    /// Return the number of available profiles
    public static  int getProfileCount()
    {
        return smProfileCount;
    }

    /// Return profile head of linked list
    public static GFXTextureProfile getHead()
    {
        return smHead;
    }

    /// Return next link in profile linked list
    public GFXTextureProfile getNext()
    {
        return mNext;
    }

    /// Return stats for this profile
    public  GFXTextureProfileStats getStats()
    {
        return mStats;
    }

    public static void collectStats( int filter, GFXTextureProfileStats data ){}
    public static GFXTextureProfile find(final String  prof){return null;}
    public static void init(){}
    public static void updateStatsForCreation( GFXTextureObject tex ){}
    public static void updateStatsForDeletion( GFXTextureObject tex ){}

    public boolean doStoreBitmap()
    {
        return testFlag( KeepBitmap );
    }

    /**
     * Sizes may be reduced unless the profile sets PreserveSize.
     */
    public boolean canDownscale()
    {
        return !testFlag( PreserveSize );
    }

    public boolean isDynamic()
    {
        return testFlag( Dynamic );
    }

    public boolean isRenderTarget()
    {
        return testFlag( RenderTarget );
    }

    public boolean isZTarget()
    {
        return testFlag( ZTarget );
    }

    public boolean isSystemMemory()
    {
        return testFlag( SystemMemory );
    }

    public boolean noMip()
    {
        return testFlag( NoMipmap );
    }

    public boolean isPooled()
    {
        return testFlag( Pooled );
    }

    public boolean canDiscard()
    {
        return !testFlag( NoDiscard );
    }

}

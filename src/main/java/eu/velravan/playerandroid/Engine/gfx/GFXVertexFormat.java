package eu.velravan.playerandroid.Engine.gfx;

import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;

import java.util.Vector;

//! Defines the format of the vertex data as presented to the rendering device.
//! GFXVertexFormat is made up of an arbitrarily sized list of GFXVertexElement structs.
// To fully setup the GFXVertexFormat for use - you should call addElement() for
// all the elements you want supported in your vertex format, and then call getDecl()
// to finalize the vertex format and get a vertex declaration therefrom.
public class GFXVertexFormat {
    // These are lazy evaluated by different methods.
    protected boolean  mDirty;
    protected String mDescription;

    protected boolean   mHasColor;
    protected boolean   mHasNormal;
    protected boolean   mHasTangent;
    protected int    mTexCoordCount;

    protected int  mSizeInBytes;
    
    protected Vector<GFXVertexElement> mElements;

    protected GFXVertexDecl mDecl;

    public GFXVertexFormat()
    {
        mElements = new Vector<GFXVertexElement>();
        mDirty = true;
        mHasColor = false;
        mHasNormal = false;
        mHasTangent = false;
        mTexCoordCount = 0;
        mSizeInBytes = 0;
        mDecl = null;
    }

    /**
     * mElements and mDecl are assigned by reference, so both formats share one element list
     * afterwards.
     */
    public void set( final GFXVertexFormat fmt )
    {
        mDirty = fmt.mDirty;
        mHasNormal = fmt.mHasNormal;
        mHasTangent = fmt.mHasTangent;
        mHasColor = fmt.mHasColor;
        mTexCoordCount = fmt.mTexCoordCount;
        mSizeInBytes = fmt.mSizeInBytes;
        mDescription = fmt.mDescription;
        mElements = fmt.mElements;
        mDecl = fmt.mDecl;
    }

    /**
     * The appended elements are the same objects as in fmt, not copies. Marking dirty forces the
     * derived values to be recomputed.
     */
    public void append( GFXVertexFormat fmt, int cutElementCount )
    {
        for( int i = 0; i < fmt.getElementCount(); i++ )
        mElements.addElement( fmt.getElement( i ) );

        mDirty = true;
    }

    public void append( GFXVertexFormat fmt )
    {
        append( fmt, -1 );
    }

    /// Gets the textual description of the vertex format.
    public String getDescription() { if ( mDirty ) _updateDirty(); return mDescription; }

    /// The copy constructor.
    public GFXVertexFormat( GFXVertexFormat fmt ){ set( fmt );  }

    /// Clears the format removing all declared elements.
    public void clear()
    {
        mDirty = true;
        mElements.clear();
        mDecl = null;
    }

    /// Adds an element to the format.
    /// @param elementType   the data type for the elment
    /// @param semanticIndex the index of the semantic
    /// @param streamToAppend  the index of the stream to assign the input
    ///
    public void addElement( String strSemantic, int elementType, int semanticIndex, int streamToAppend )
    {
        mDirty = true;
        GFXVertexElement element = new GFXVertexElement();
        element.mStreamIndex = streamToAppend;
        // Throws NullPointerException on a null semantic.
        element.mSemantic = strSemantic.intern();
        element.mSemanticIndex = semanticIndex;
        element.mType = elementType;

        mElements.addElement( element );
    }

    public boolean hasNormal() { if ( mDirty ) _updateDirty(); return mHasNormal; }

    public boolean  hasTangent() { if ( mDirty ) _updateDirty(); return mHasTangent; }

    public boolean   hasColor() { if ( mDirty ) _updateDirty(); return mHasColor; }

    public int    getTexCoordCount() { if ( mDirty ) _updateDirty();  return mTexCoordCount; }

    /// Check if two formats are identical
    ///
    /// @param other Other format to compare against
    /// @return      true if they're the same, false otherwise
    ///
    public boolean  isEqual( final GFXVertexFormat other ) { return getDescription().equalsIgnoreCase(other.getDescription()); }

    public int getElementCount() { return mElements.size(); }

    public GFXVertexElement getElement( int index )
    {
        return mElements.get(index);
    }

    public int getSizeInBytes() { if ( mDirty ) _updateDirty();  return mSizeInBytes; }

	/**
	 * Recomputes every cached value from scratch. For example, elements of types 3, 3 and 2 sum to
	 * 12 + 12 + 8 = 32 bytes.
	 */
	protected void _updateDirty()
	{
		mTexCoordCount = 0;
		mHasColor = false;
		mHasNormal = false;
		mHasTangent = false;
		mSizeInBytes = 0;

		String description = "";
		for ( int i = 0; i < mElements.size(); i++ )
		{
            GFXVertexElement element = mElements.get(i);
            // Each element adds one line such as "0,TEXCOORD,1,2".
            description = description + element.mStreamIndex + "," + element.mSemantic + "," + element.mSemanticIndex + "," + element.mType + "\n";

			// The else-if chain counts each element under at most one semantic; every TEXCOORD
			// element raises the count.
			if ( element.isSemantic( "NORMAL" ) )
			{
				mHasNormal = true;
			} else
			if ( element.isSemantic( "TANGENT" ) ) 
			{
				mHasTangent = true;
			} else
			if ( element.isSemantic( "COLOR" ) ) 
			{
				mHasColor = true;
			} else
			if ( element.isSemantic( "TEXCOORD" ) ) 
			{
				mTexCoordCount++;
			}

            mSizeInBytes += element.getSizeInBytes();
		}

		mDescription = description;
		mDecl = null;
		mDirty = false;
	}

	protected void _updateDecl()
	{
		// Derived values are refreshed first so allocVertexDecl sees the current element list.
		if ( mDirty )
        _updateDirty();

		mDecl = GLESDevice.GFX.allocVertexDecl( this );
	}

	/**
	 * A new declaration is allocated while the format is marked dirty or has none.
	 */
	public GFXVertexDecl getDecl() { if ( mDirty || mDecl == null ) _updateDecl();  return mDecl; }
}

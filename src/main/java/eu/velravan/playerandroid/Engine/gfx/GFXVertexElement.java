package eu.velravan.playerandroid.Engine.gfx;

public class GFXVertexElement {
    protected int mStreamIndex;      ///< Index of the vertex stream that contains the data for the element.
    protected String mSemantic;      ///< Semantic name that defines the element's usage.
    protected int mSemanticIndex;    ///< Index of the vertex semantic. Needed to define multiple texcoord streams, for example.
    protected int mType;             ///< Vertex element type, specifying the vertex element's size and datatype.

    /**
     * The default type 4 gives 16 bytes from getSizeInBytes; the semantic stays null until set.
     */
    public GFXVertexElement()
    {
        mStreamIndex = 0;
        mSemanticIndex = 0;
        mType = GFXDeclType.GFXDeclType_Float4;
    }

    public GFXVertexElement( GFXVertexElement ve )
    {
        mStreamIndex = ve.mStreamIndex;
        mSemantic = ve.mSemantic;
        mSemanticIndex = ve.mSemanticIndex;
        mType = ve.mType;
    }

    public int getStreamIndex(){ return mStreamIndex; }

    public String getSemantic(){ return mSemantic; }
    public int getSemanticIndex(){ return mSemanticIndex; }

    public int getType(){ return mType; }

    /**
     * Case-insensitive. Throws NullPointerException if no semantic has been set.
     */
    public boolean isSemantic( String semantic )
    {
        return mSemantic.equalsIgnoreCase(semantic);
    }
    
    /**
     * Types 2, 3 and 4 give 8, 12 and 16 bytes; types 0 and 5 give 4. Any other type gives 0 and
     * adds nothing to a format's size.
     */
    public int getSizeInBytes()
    {
        switch ( mType ) 
        {
            case GFXDeclType.GFXDeclType_Float2: return 8;
            case GFXDeclType.GFXDeclType_Float3: return 12;
            case GFXDeclType.GFXDeclType_Float4: return 16;
            case GFXDeclType.GFXDeclType_Color: return 4;
            case GFXDeclType.GFXDeclType_Float: return 4;
            default: break;
        }

        return 0;
    }
}

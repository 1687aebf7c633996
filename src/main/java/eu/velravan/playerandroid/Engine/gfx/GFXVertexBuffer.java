package eu.velravan.playerandroid.Engine.gfx;

public class GFXVertexBuffer extends GFXResource {

    public GFXVertexFormat mVertexFormat = new GFXVertexFormat();        ///< Vertex format of this buffer
    public int mNumVerts;          ///< Number of verts this buffer contains
    public int mVertexSize;        ///< Vertex size of the buffer
    public GFXBufferType mBufferType; ///< Buffer type, static, dynamic, volatile
    public GFXDevice mDevice;        ///< GFXDevice handle

    @Override
    public String describeSelf(){return "";}

    public int lockedVertexStart;  ///< Starting position of the locked region of this buffer
    public int lockedVertexEnd;    ///< Size of the locked region of this buffer
    public int mVolatileStart;     ///< Starting vertex offset for volatile VBs
    public boolean  isLocked;           ///< Is the buffer locked?

    /**
     * A null format leaves the vertex format untouched. Otherwise getDecl() is called on the
     * source format before its elements are appended.
     */
    public GFXVertexBuffer( GFXDevice dev,
                     int numVerts,
                     GFXVertexFormat format,
                     int vertSize,
                     GFXBufferType bufferType )
    {
        mDevice = dev;
        mVolatileStart = 0;
        mNumVerts = numVerts;
        mVertexSize = vertSize;
        mBufferType = bufferType;

        if ( format != null )
        {
            format.getDecl();
            mVertexFormat.append( format );
        }
    }

    public void            prepare() {}       ///< Tells the vertex buffer to prepare itself for rendering
    public void            unlock() {}
}

/*
 * Button drawn from bitmap textures, one per state (normal, hilight, depressed, inactive), held in
 * per-modifier slots of which only slot 0 is filled. setBitmap loads the files named after the
 * bitmap name plus a state suffix, adding a language suffix first for language-enabled profiles.
 * setBitmapHandles instead takes ready handles and marks the name as texhandle. Waking reloads
 * from the stored name, and sleeping deletes textures this control loaded. Rendering picks the
 * texture for the current state and falls back to the base button drawing when none is set.
 */
package eu.velravan.playerandroid.Engine.gui.buttons;

import eu.velravan.playerandroid.Engine.Math.Point2F;
import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.gfx.GFXBitmapFlip;
import eu.velravan.playerandroid.Engine.gfx.GFXTexHandle;
import eu.velravan.playerandroid.Engine.gfx.GFXTextureProfile;
import eu.velravan.playerandroid.Engine.gfx.GLES.GLESDevice;
import eu.velravan.playerandroid.Engine.platformAndroid.LanguageAndroid;

public class GuiBitmapButtonCtrl extends GuiButtonCtrl {


    public enum BitmapMode {
       BitmapStretched,
       BitmapCentered
    }

    protected enum Modifier {
        ModifierNone,
        ModifierCtrl,
        ModifierAlt,
        ModifierShift,
        NumModifiers,
    }

    protected enum State
    {
       NORMAL,
       HILIGHT,
       DEPRESSED,
       INACTIVE
    };

    /**
     * Textures for the four states of one modifier slot; a null entry means no texture for that
     * state.
     */
    protected class Textures{
        GFXTexHandle mTextureNormal;
        GFXTexHandle mTextureHilight;
        GFXTexHandle mTextureDepressed;
        GFXTexHandle mTextureInactive;
    }

    /**
     * One set per modifier slot, sized by NumModifiers (4 slots); the constructor fills every
     * slot, so lookups never meet a null set.
     */
    protected Textures[] mTextures = new Textures[Modifier.NumModifiers.ordinal()];

    protected BitmapMode mBitmapMode;
    protected boolean mAutoFitExtents;
    protected boolean mUseStates;
    protected boolean mMasked;
    protected String mBitmapName;

    public GuiBitmapButtonCtrl() {
        for(int i = 0 ; i < mTextures.length ;i++)
            mTextures[i] = new Textures();

        mBitmapMode         = BitmapMode.BitmapStretched;
        mAutoFitExtents     = false;
        mUseStates          = true;
        mMasked             = false;
        mBitmapName         = "";
    }

    /**
     * Priority order: inactive when not active; otherwise depressed when mDepressed or mStateOn is
     * set; then hilight under the mouse; else normal.
     */
    State getState() {
        if (mActive)
        {
            if (mDepressed || mStateOn)
                return State.DEPRESSED;

            if (mMouseOver)
                return State.HILIGHT;

            return State.NORMAL;
        }

        return State.INACTIVE;
    }

    @Override
    public boolean onWake()
    {
        // Textures load only after the base wake succeeds. Reloading from the stored name restores
        // what onSleep deleted, so a sleep/wake cycle round-trips.
        if (!super.onWake())
            return false;
        setActive(true);

        setBitmap(mBitmapName);
        return true;
    }

    @Override
    public void onSleep()
    {
        // Clear out the textures so we don't hang on to memory.
        if( !"texhandle".equals(mBitmapName) )
        {
            GLESDevice.TEXMGR.deleteTexture(mTextures[0].mTextureNormal);
            GLESDevice.TEXMGR.deleteTexture(mTextures[0].mTextureHilight);
            GLESDevice.TEXMGR.deleteTexture(mTextures[0].mTextureDepressed);
            GLESDevice.TEXMGR.deleteTexture(mTextures[0].mTextureInactive);
            mTextures[0].mTextureNormal = null;
            mTextures[0].mTextureHilight = null;
            mTextures[0].mTextureDepressed = null;
            mTextures[0].mTextureInactive = null;
        }

        super.onSleep();
    }

    // Setters for Interface
    boolean setAutoFitExtents(Object obj, String data, String value)
    {
        ((GuiBitmapButtonCtrl)obj).setAutoFitExtents(Boolean.parseBoolean(value));
        // The value is parsed with Boolean.parseBoolean, so only "true" in any letter case turns
        // auto-fit on; both interface setters return false.
        return false;
    }

    boolean setBitmap(Object obj, String data, String str)
    {
        ((GuiBitmapButtonCtrl)obj).setBitmap(str);
        return false;
    }

    /**
     * Turning auto-fit on reloads the bitmap so the extent is resized to the normal texture at
     * once.
     */
    void setAutoFitExtents(boolean value)
    {
        mAutoFitExtents = value;
        if(mAutoFitExtents)
            setBitmap(mBitmapName);
    }

    public void setBitmap(String name)
    {
        mBitmapName = name;

        // The language suffix goes only into the loaded file names, and mBitmapName keeps the
        // plain name. For language string L, the name ok loads ok_L_n, ok_L_h, ok_L_d and ok_L_i.
        String fileName = mBitmapName;
        // the filename is appended with the name of the current language
        // ...but only if we're using a language-enabled profile!

        if(mProfile.language)
           fileName += "_" + new LanguageAndroid().getLanguage();

        // An empty name clears every slot, so rendering falls back to the base button.
        if (mBitmapName.isEmpty())
        {
            for (int i = 0; i < Modifier.NumModifiers.ordinal(); i++)
            {
                mTextures[i].mTextureNormal = null;
                mTextures[i].mTextureHilight = null;
                mTextures[i].mTextureDepressed = null;
                mTextures[i].mTextureInactive = null;
            }
        }
        else
        {
            // For texhandle the handles already set are kept; auto-fit below still applies to
            // them.
            if(!"texhandle".equals(mBitmapName))
            {
                // Reset all the textures.
                int modifierCnt = 1; // only the unmodified texture set is loaded

                // Only slot 0 is loaded; the other modifier slots are left as they are.
                for (int m = 0; m < modifierCnt; m++)
                {
                    // With states, four suffixed files are loaded. Without them, only the normal
                    // texture is loaded from the unsuffixed name, and it is used for every state.
                    if ( mUseStates )
                    {
                        mTextures[m].mTextureNormal = new GFXTexHandle( fileName + "_n", GFXTextureProfile.GFXTexturePersistentSRGBProfile, "setBitmap() - mTextureNormal (line 210)" );

                        mTextures[m].mTextureHilight = new GFXTexHandle( fileName + "_h", GFXTextureProfile.GFXTexturePersistentSRGBProfile, "%setBitmap() - mTextureHighlight (line 213)");

                        mTextures[m].mTextureDepressed = new GFXTexHandle( fileName + "_d", GFXTextureProfile.GFXTexturePersistentSRGBProfile,"%setBitmap() - mTextureDepressed (line 218)");

                        mTextures[m].mTextureInactive = new GFXTexHandle( fileName + "_i", GFXTextureProfile.GFXTexturePersistentSRGBProfile, "setBitmap() - mTextureInactive (line 223)");
                    }
                    else
                    {
                        mTextures[m].mTextureNormal = new GFXTexHandle( fileName, GFXTextureProfile.GFXTexturePersistentSRGBProfile, "setBitmap() - mTextureNormal (line 207)");
                    }

                }
            }

            // Auto-fit resizes the control to the normal texture's width and height.
            if ( mAutoFitExtents && mTextures[0].mTextureNormal != null )
            {
                setExtent(mTextures[0].mTextureNormal.getWidth(), mTextures[0].mTextureNormal.getHeight());
            }
        }

        setUpdate();
    }

    /**
     * Missing handles fall back in a chain: hilight to normal, depressed to hilight (so to normal
     * when both are missing), inactive to normal.
     */
    void setBitmapHandles(GFXTexHandle normalTex, GFXTexHandle hilightTex, GFXTexHandle depressedTex, GFXTexHandle inactiveTex)
    {
        int modifierCnt = 1; // only the unmodified texture set is used

        for (int m = 0; m < modifierCnt; m++)
        {
            mTextures[m].mTextureNormal = normalTex;
            mTextures[m].mTextureHilight = hilightTex;
            mTextures[m].mTextureDepressed = depressedTex;
            mTextures[m].mTextureInactive = inactiveTex;

            if (mTextures[m].mTextureHilight == null)
                mTextures[m].mTextureHilight = mTextures[m].mTextureNormal;

            if(mTextures[m].mTextureDepressed == null)
                mTextures[m].mTextureDepressed = mTextures[m].mTextureHilight;

            if(mTextures[m].mTextureInactive == null)
                mTextures[m].mTextureInactive = mTextures[m].mTextureNormal;
        }

        // Set to handles!
        mBitmapName = "texhandle";
    }

    /**
     * The modifier is fixed at ModifierNone, slot 0. Without states the normal texture is returned
     * for every state; otherwise the texture for getState is returned. Any result may be null.
     */
    GFXTexHandle getTextureForCurrentState()
    {
        Modifier mod = Modifier.ModifierNone;
        if ( !mUseStates )
        {
            if (mTextures[mod.ordinal()].mTextureNormal != null)
                return  mTextures[0].mTextureNormal;

            return mTextures[mod.ordinal()].mTextureNormal;
        }

        State currentState = getState();
        switch ( currentState )
        {
            case NORMAL:
            {
                if (mTextures[mod.ordinal()].mTextureNormal == null)
                    return mTextures[0].mTextureNormal;

                return mTextures[mod.ordinal()].mTextureNormal;
            }

            case HILIGHT:
            {
                if (mTextures[mod.ordinal()].mTextureHilight == null)
                    return mTextures[0].mTextureHilight;

                return mTextures[mod.ordinal()].mTextureHilight;
            }

            case DEPRESSED:
            {
                if (mTextures[mod.ordinal()].mTextureDepressed == null)
                    return mTextures[0].mTextureDepressed;

                return mTextures[mod.ordinal()].mTextureDepressed;
            }

            case INACTIVE:
            default:
            {
                // Fall back to the default modifier level if the
                // current one has no texture for this state.
                if (mTextures[mod.ordinal()].mTextureInactive == null)
                    return mTextures[0].mTextureInactive;

                return mTextures[mod.ordinal()].mTextureInactive;
            }

        }
    }

    @Override
    public void onRender(Point2I offset, RectI updateRect)
    {
        GFXTexHandle texture = getTextureForCurrentState();

        // Children are drawn after the bitmap only on this path; a null texture hands the whole
        // render to the base button.
        if (texture!=null)
        {
            renderButton(texture, offset, updateRect);
            renderChildControls(offset, updateRect);
        }
        else
        {
            super.onRender(offset, updateRect);
        }
    }

    void renderButton(GFXTexHandle texture, Point2I offset, RectI updateRect )
    {
        GLESDevice.GFX.getDrawUtil().clearBitmapModulation();

        switch (mBitmapMode) {
            // The rectangle starts at the offset and spans the full extent.
            case BitmapStretched: // take the extent and stretch the image on the screen.
                RectI rect = new RectI( offset, getExtent() );
                GLESDevice.GFX.getDrawUtil().drawBitmapStretch( texture, rect );
                break;
            case BitmapCentered: // move a copy of the offset so the image is centered in the extent.
                // The caller's offset object is left as it is. For example, a 100x40 extent with a
                // 60x20 texture draws it at the offset shifted by (20,10).
                Point2I p = new Point2I(offset);
                // Integer division rounds each half down: a 101-wide extent with a 61-wide texture
                // gives 50 - 30 = 20.
                p.x += getExtent().x / 2 - texture.getWidth() / 2;
                p.y += getExtent().y / 2 - texture.getHeight() / 2;
                GLESDevice.GFX.getDrawUtil().drawBitmap( texture, new Point2F(p.x, p.y), new GFXBitmapFlip(), null, false );
                break;
            default:
                break;
        }
    }

}

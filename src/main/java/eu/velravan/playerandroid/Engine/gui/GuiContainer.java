/*
 * GUI control that holds anchoring, margin, padding and docking settings and passes size changes
 * on to its children. When it is resized, the base control must first accept the change, and only
 * then does a layout pass run over the client rectangle. When its parent is resized, it runs the
 * base handling and then forwards the call to each non-null child, passing its own bounds. The
 * layout pass walks the visible children and picks out the first container docked as Client.
 */
package eu.velravan.playerandroid.Engine.gui;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.Math.RectI;
import eu.velravan.playerandroid.Engine.Math.RectSpacingI;
import eu.velravan.playerandroid.Engine.gui.core.GuiControl;

public class GuiContainer extends GuiControl {

    /**
     * Of these modes, the layout pass only tests for Client.
     */
    public enum GuiDockingType
    {
        None,
        Client,
        Top,
        Bottom,
        Left,
        Right,
    };

    public boolean anchorTop;
    public boolean anchorBottom;
    public boolean anchorLeft;
    public boolean anchorRight;
    public RectSpacingI margin;
    public RectSpacingI padding;
    public GuiDockingType docking;

    @Override
    public boolean resize(Point2I newPosition, Point2I newExtent)
    {
        // Returning early here means children are laid out only after a resize the base control
        // accepted.
        if (!super.resize(newPosition, newExtent)) return false; //take care of the default function
        layoutControls(getClientRect());
        getParent();
        return true;
    }

    @Override
    public void parentResized(RectI oldParentRect, RectI newParentRect)
    {
        super.parentResized(oldParentRect, newParentRect);

        // get the move offset of the parent first
        int deltaX = newParentRect.extent.x - oldParentRect.extent.x;
        int deltaY = newParentRect.extent.y - oldParentRect.extent.y;

        RectI oldrect = getBounds();
        RectI newrect = getBounds();
        int fakeWidth = newrect.extent.x - oldrect.extent.x;
        int fakeHeight = newrect.extent.y - oldrect.extent.y;

        //resize the children
        int count = getCount();
        for (int i = 0; i < count; i++) {
            GuiControl ctrl = (GuiControl) getObject(i);
            if (ctrl != null) ctrl.parentResized(oldrect, newrect);
        }
    }

    /**
     * Skips null and hidden children and keeps only the first visible child container whose
     * docking is Client; it returns true in every case.
     */
    boolean layoutControls(RectI updateRect)
    {
        int count = getCount();
        GuiContainer client = null;
        for (int i = 0; i < count; i++)
        {
            GuiControl childCtrl = (GuiControl) getObject(i);
            if (childCtrl != null) {
                if (childCtrl.isVisible()) {
                    GuiDockingType docking = GuiDockingType.None;
                    GuiContainer childContainer = childCtrl instanceof GuiContainer ? (GuiContainer) childCtrl : null;
                    // the first visible container docked as client is remembered
                    if (childContainer != null && childContainer.docking == GuiDockingType.Client && client == null)
                        client = childContainer;
                }
            }
        }
        return true;
    }

    /**
     * The client area is in local coordinates: origin (0,0) and size equal to this control's
     * extent, with no margin or padding taken off.
     */
    RectI getClientRect()
    {
        return new RectI( new Point2I(0, 0), getExtent());
    }
}

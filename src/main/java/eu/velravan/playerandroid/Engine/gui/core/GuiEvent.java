package eu.velravan.playerandroid.Engine.gui.core;

import eu.velravan.playerandroid.Engine.Math.Point2I;
import eu.velravan.playerandroid.Engine.plaform.InputObjectInstances;

/// Utility structure to represent a mouse or keyboard event sent to the GUI system.
///
/// This packages up all of the information required to handle mouse or keyboard events.
public class GuiEvent
{
   public int       ascii;          // ascii character code 'a', 'A',********
   public int    modifier;       // SI_LSHIFT or'd with SI_LCTRL, SI_RALT
   public InputObjectInstances  keyCode;        // for example, for control-a, KEY_A is the keycode.
   public Point2I    mousePoint;     // Point2I of the mouse cursor
   public byte    mouseClickCount;// for doubleclick
   public byte       mouseAxis;
   public float       fval;          // simetric - (-1.0) 0.0 (+1.0)

   /**
    * Every field starts neutral: KEY_NULL, no modifiers, zero clicks and axis value, and a fresh
    * mouse point at the origin for each event.
    */
   public GuiEvent()
   {
	  ascii = 0;
      modifier = 0;
      keyCode = InputObjectInstances.KEY_NULL;
      mousePoint = new Point2I(0,0);
      mouseClickCount = 0;
      mouseAxis = 0;
      fval = 0;
   }
}

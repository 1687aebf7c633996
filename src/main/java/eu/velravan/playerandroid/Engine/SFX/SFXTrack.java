/*
 * Empty subclass of SimDataBlock with no fields or methods of its own.
 */
package eu.velravan.playerandroid.Engine.SFX;

import eu.velravan.playerandroid.Engine.console.SimDataBlock;

public class SFXTrack extends SimDataBlock {
    
}

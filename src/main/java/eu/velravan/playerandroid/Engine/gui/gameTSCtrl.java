/*
 * Concrete GuiTSCtrl that only passes the application session to the base constructor.
 */
package eu.velravan.playerandroid.Engine.gui;

import eu.velravan.playerandroid.LePointD.Vuforia.ApplicationSession;

public class gameTSCtrl extends GuiTSCtrl {

    public gameTSCtrl(ApplicationSession appSession) {
        super(appSession);
    }


}

/*
 * Dispatch accepts an action code and an Android KeyEvent but has an empty body.
 */
package eu.velravan.playerandroid.Engine.windowManager.Android;

import android.view.KeyEvent;

public class AndroidDispatch {
    public void Dispatch(int action, KeyEvent event){}
}

/*
 * SimObject subtype with an empty local-client reload hook.
 */
package eu.velravan.playerandroid.Engine.console;

public class SimDataBlock extends SimObject {

    public void reloadOnLocalClient()
    {

    }
}

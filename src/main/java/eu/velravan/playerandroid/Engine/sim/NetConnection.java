/*
 * Extends SimGroup with static slots for the server connection and the local client connection,
 * which stay null until assigned.
 */
package eu.velravan.playerandroid.Engine.sim;

import eu.velravan.playerandroid.Engine.console.SimGroup;

public class NetConnection extends SimGroup
{
    public static NetConnection mServerConnection;
    public static NetConnection mLocalClientConnection;

}

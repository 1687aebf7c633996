/*
 * Callback contract for connection events: accepted, rejected, dropped, errors and timeouts. It
 * also covers control object changes, flash and lag indicator toggles, and completion of a data
 * block sequence.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

public interface IGameConnection {
    void initialControlSet();

    void onControlObjectChange();

    void onFlash(boolean b);

    void setLagIcon(boolean b);

    void onDataBlocksDone(int sequence);

    void onConnectRequestRejected(String msg);

    void onConnectionDropped(String msg);

    void onConnectionError(String msg);

    void onConnectionAccepted();

    void onConnectRequestTimedOut();

    void onConnectionTimedOut();

    void onDrop(String msg);
}

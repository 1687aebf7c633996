/*
 * Contract with a single callback, setControl, which switches a control state on or off for the
 * implementer.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

public interface IGameBase {
	
	void setControl(boolean on);

}

/*
 * Extends SimGroup and adds no members, so it behaves as a SimGroup.
 */
package eu.velravan.playerandroid.Engine.sim;

import eu.velravan.playerandroid.Engine.console.SimGroup;

public class actionMap extends SimGroup {
}

/*
 * Base type for bit streams, with no fields or methods of its own.
 */
package eu.velravan.playerandroid.Engine.core.Stream;

public class BitStream
{
	
}

/*
 * Declares a type with no fields, methods or base class of its own.
 */
package eu.velravan.playerandroid.Engine.Math;

public class Box3I
{
}

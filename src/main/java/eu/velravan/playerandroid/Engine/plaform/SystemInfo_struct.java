/*
 * Holds one package-private Processor reference, null until set within this package.
 */
package eu.velravan.playerandroid.Engine.plaform;

public class SystemInfo_struct {

    Processor processor;
}

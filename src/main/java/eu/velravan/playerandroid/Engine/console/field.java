/*
 * Name/value string pair for SimObject data fields and console variables.
 */
package eu.velravan.playerandroid.Engine.console;

public class field
{
    public String Field;
    public String ValueOf;
}

package eu.velravan.playerandroid.Engine.app;

/***
 * Class representing info about a player's account when they login to the game
 */
public class AuthInfo
{
    public boolean valid;
    public final int MaxNameLen = 31;
    public char[] name;

    public AuthInfo()
    {
        // Holds MaxNameLen + 1 chars, 32 in all, one more than the longest name.
        name = new char[ MaxNameLen + 1 ];
    }
};

package eu.velravan.playerandroid.Engine.plaform;

/**
 * One entry of a Platform.dumpPath listing.
 */
public class FileInfo
{
}

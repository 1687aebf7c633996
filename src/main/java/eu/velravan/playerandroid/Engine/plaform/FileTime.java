package eu.velravan.playerandroid.Engine.plaform;

/**
 * Time stamp of a file, as taken and given by the Platform file time methods.
 */
public class FileTime
{
}

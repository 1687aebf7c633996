package eu.velravan.playerandroid.Engine.plaform;

/**
 * Information on one video adapter, kept by PlatformVideoInfo.
 */
public class PVIAdapter
{
}

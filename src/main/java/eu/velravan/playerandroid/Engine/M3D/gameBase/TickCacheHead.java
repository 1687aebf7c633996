/*
 * Package-private anchor holding the oldest, newest and next entry references plus the int
 * numEntry.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

public class TickCacheHead {
    TickCacheEntry oldest;
    TickCacheEntry newest;
    TickCacheEntry next;

    int numEntry;
}

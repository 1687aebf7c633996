/*
 * Holds one TickCacheHead reference, set to null at construction, with methods for sizing, aging,
 * dropping and listing TickCacheEntry records.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

public class TickCache {
    private TickCacheHead mTickCacheHead;

    public TickCache() {
        mTickCacheHead = null;
    }

    public void setCacheSize(int size) {

    }

    public void dropNextOldest() {

    }

    public void dropOldest() {

    }

    public void ageCache(int tick, int limit) {
    }


    public void beginCacheList() {
    }

    public TickCacheEntry incCacheList(boolean init) {
        return null;
    }

    public TickCacheEntry addCacheEntry() {
        return null;
    }

}

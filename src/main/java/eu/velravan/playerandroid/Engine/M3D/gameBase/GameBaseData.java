/*
 * Data block type for game objects that keeps a list of IGameBaseData listeners. When onAdd is
 * called with a GameBase, it forwards that object to each listener in the order the listeners were
 * added.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

import eu.velravan.playerandroid.Engine.console.SimDataBlock;
import eu.velravan.playerandroid.Engine.core.Stream.BitStream;

import java.util.ArrayList;
import java.util.List;

public class GameBaseData extends SimDataBlock {

    /**
     * An ArrayList keeps duplicates, so a listener added twice receives onAdd twice.
     */
    private List<IGameBaseData> listeners = new ArrayList<IGameBaseData>();
    public boolean packed;
    public String category;

    public GameBaseData() {
        packed = true;
        category = "";
    }

    public static void initPersistFields() {

    }

    public void unpackData(BitStream stream) {

    }

    public boolean preload(boolean server, String errorBuffer) {
        return true;
    }

    public void inspectPostApply() {

    }

    public void addListener(IGameBaseData listener) {
        listeners.add(listener);
    }

    /**
     * With no listeners the loop does nothing and true is still returned. If a listener throws,
     * the loop stops and later listeners are not called.
     */
    public boolean onAdd(GameBase gameBase) {
        for (IGameBaseData listener : listeners) {
            listener.onAdd(gameBase);
        }

        return true;
    }


}

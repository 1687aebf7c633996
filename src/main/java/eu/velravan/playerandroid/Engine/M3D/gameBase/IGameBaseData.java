/*
 * Listener for GameBase lifecycle events tied to a data block: add, new data block, remove, mount
 * and unmount. GameBaseData.onAdd calls onAdd on each registered listener.
 */
package eu.velravan.playerandroid.Engine.M3D.gameBase;

import eu.velravan.playerandroid.Engine.Scene.SceneObject;

public interface IGameBaseData {
    void onAdd(GameBase gameBase);

    void onNewDataBlock(GameBase gameBase);

    void onRemove(GameBase gameBase);

    void onMount(GameBase gameBase, SceneObject obj, int node);

    void onUnmount(GameBase gameBase, SceneObject obj, int node);
}

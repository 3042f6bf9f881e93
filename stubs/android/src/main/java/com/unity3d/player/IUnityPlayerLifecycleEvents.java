// Stand-in for the Unity engine's player callbacks (the engine does not run here).
package com.unity3d.player;

/** Told by {@link UnityPlayer} when the player unloads or quits. */
public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}

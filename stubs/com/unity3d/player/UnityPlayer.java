// Stand-in for the game engine's player (com.unity3d.player), which is not rebuilt here: each
// message is logged, so that a run shows what reached the engine.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * In this stub the message is only logged, unlike Unity, which delivers it to the named method
     * on the named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}

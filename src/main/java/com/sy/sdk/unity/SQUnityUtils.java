/*
 * Sends a string to a named Unity game object's method through UnityPlayer.UnitySendMessage,
 * turning a null payload into an empty string and skipping empty object names.
 */
package com.sy.sdk.unity;

import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;

public class SQUnityUtils {
    public static void invokeUnityMethod(String gameObjectName, String methodName) {
        invokeUnityMethod(gameObjectName, methodName, null);
    }

    public static void invokeUnityMethod(String gameObjectName, String methodName, String param) {
        if (TextUtils.isEmpty(gameObjectName)) {
            return;
        }
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, param == null ? "" : param);
    }
}

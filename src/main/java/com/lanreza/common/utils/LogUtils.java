/*
 * Thin wrappers over android.util.Log that tag every message with one shared TAG, at info or error
 * level.
 */
package com.lanreza.common.utils;

import android.util.Log;

public class LogUtils {
    private static String TAG = "nemo_sdk";

    public static void Log(String msg)
    {
        Log.i(TAG, msg);
    }

    public static void e(String msg)
    {
        Log.e(TAG, msg);
    }
}

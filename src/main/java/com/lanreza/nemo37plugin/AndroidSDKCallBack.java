/*
 * Forwards results from Java to Unity by sending messages to the scene object named by
 * GAME_OBJECT_NAME. The callback name picks the C# method that is invoked, and the string is
 * passed as its single argument. onResultCallback sends an empty string in place of null, while
 * onSendNativeMessage drops null messages entirely.
 */
package com.lanreza.nemo37plugin;

import com.unity3d.player.UnityPlayer;

public class AndroidSDKCallBack {
    private static final String CALLBACK_INIT_SUC = "OnInitSuccess";
    private static final String CALLBACK_INIT_FAIL = "OnInitFail";
    private static final String CALLBACK_LOGIN_SUC = "OnLoginSuccess";
    private static final String CALLBACK_LOGIN_FAIL = "OnLoginFail";
    private static final String CALLBACK_LOGOUT_SUC = "OnLogoutSuccess";
    private static final String CALLBACK_LOGOUT_FAIL = "OnLogoutFail";

    private static final String CALLBACK_ACTIVITY_QUITE = "OnActivityQuite";
    private static final String CALLBACK_REGISTER = "OnRegister";
    private static final String CALLBACK_SET_DATA = "OnSetSDKData";
    private static final String CALLBACK_SEND_NATIVE_MESSAGE = "OnNativeMessage";

    private static final String CALLBACK_PAY_SUC = "OnPaySuccess";
    private static final String CALLBACK_PAY_FAIL = "OnPayFail";

    /**
     * UnitySendMessage finds the receiver by GameObject name, so this must match the object's name
     * in the Unity scene for any callback here to arrive.
     */
    private static final String GAME_OBJECT_NAME = "App";

    public static void onResultCallback(String function,String strJson){
        if (strJson != null) {
            UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, function, strJson);
        }else {
            UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, function, "");
        }
    }

    /**
     * GameActivity's dialog buttons call this to report the event the user chose. A null event
     * sends nothing.
     */
    public static void onSendNativeMessage(final String msg) {
        if (msg == null){
            return;
        }
        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, CALLBACK_SEND_NATIVE_MESSAGE, msg);
    }
}

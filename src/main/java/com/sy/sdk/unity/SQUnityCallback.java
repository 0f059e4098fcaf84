/*
 * Relays the business SDK's outcomes to Unity scripts. Each callback picks a fixed Unity method
 * name and turns its data into one string: Bundles go through SQSDKUtils.bundleToJson,
 * code-and-message failures through SQSDKUtils.generateFailJson, result beans through
 * String.valueOf, and JSON strings pass unchanged. All of them go through invokeUnityMethod, which
 * reads the target game object name on every call and hands off to SQUnityUtils. If there is no
 * name provider or no name yet, the message is dropped without error.
 */
package com.sy.sdk.unity;

import android.os.Bundle;
import android.text.TextUtils;

import com.sy.sdk.basics.ISQBusinessCallback;
import com.sy.sdk.basics.SQSDKUtils;
import com.sy.sdk.basics.common.IGameObjectInterface;
import com.sy.sdk.basics.common.model.response.PerformFeatureFailBean;
import com.sy.sdk.basics.common.model.response.PerformFeatureSuccessBean;
import com.sy.sdk.basics.common.model.response.SQLoginBean;
import com.sy.sdk.basics.common.model.response.SQPayBean;

public class SQUnityCallback implements ISQBusinessCallback {
    /**
     * Supplies the Unity game object that receives every message; if it is null, all messages are
     * dropped.
     */
    private final IGameObjectInterface mObjectInterface;

    public SQUnityCallback(IGameObjectInterface objectInterface) {
        mObjectInterface = objectInterface;
    }

    public void invokeUnityMethod(String methodName) {
        invokeUnityMethod(methodName, null);
    }

    /**
     * The name is read anew on each call, so a name set after this callback was built still takes
     * effect, and a later rename redirects later messages. A null jsonString reaches Unity as an
     * empty string through SQUnityUtils.
     */
    public void invokeUnityMethod(String methodName, String jsonString) {
        if (mObjectInterface == null) {
            return;
        }
        String gameObjectName = mObjectInterface.getGameObjectName();
        if (TextUtils.isEmpty(gameObjectName)) {
            return;
        }
        SQUnityUtils.invokeUnityMethod(gameObjectName, methodName, jsonString);
    }

    @Override
    public void onInitSuccess(Bundle initData) {
        invokeUnityMethod("CallInitSuccess", SQSDKUtils.bundleToJson(initData));
    }

    @Override
    public void onInitFail(int errorCode, String errorMsg) {
        // Every fail and cancel callback that gets a code and a message builds its payload this
        // way, so Unity receives one JSON shape for all of them.
        invokeUnityMethod("CallInitFail", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onLoginSuccess(SQLoginBean sqLoginBean) {
        // String.valueOf turns a null bean into the text "null" instead of throwing, and otherwise
        // sends whatever the bean's toString returns.
        invokeUnityMethod("CallLoginSuccess", String.valueOf(sqLoginBean));
    }

    @Override
    public void onLoginFail(int errorCode, String errorMsg) {
        invokeUnityMethod("CallLoginFail", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onLoginCancel(int errorCode, String errorMsg) {
        invokeUnityMethod("CallLoginCancel", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onChangeAccountSuccess(SQLoginBean sqLoginBean) {
        invokeUnityMethod("CallChangeAccountSuccess", String.valueOf(sqLoginBean));
    }

    @Override
    public void onChangeAccountFail(int errorCode, String errorMsg) {
        invokeUnityMethod("CallChangeAccountFail", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onPaySuccess(SQPayBean sqPayBean) {
        invokeUnityMethod("CallPaySuccess", String.valueOf(sqPayBean));
    }

    @Override
    public void onPayFail(int errorCode, String errorMsg) {
        invokeUnityMethod("CallPayFail", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onShareSuccess(Bundle params) {
        invokeUnityMethod("CallShareSuccess", SQSDKUtils.bundleToJson(params));
    }

    @Override
    public void onShareFail(int errorCode, String errorMsg) {
        invokeUnityMethod("CallShareFail", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onShareCancel(int errorCode, String errorMsg) {
        invokeUnityMethod("CallShareCancel", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onAgeAppropriateIconSuccess(String jsonString) {
        // The SDK already delivers this payload as a string, so it goes to Unity unchanged.
        invokeUnityMethod("CallAgeAppropriateIconSuccess", jsonString);
    }

    @Override
    public void onAgeAppropriateIconFail(int errorCode, String errorMsg) {
        invokeUnityMethod("CallAgeAppropriateIconFail", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onPerformFeatureSuccess(PerformFeatureSuccessBean successBean) {
        invokeUnityMethod("CallPerformFeatureSuccess", String.valueOf(successBean));
    }

    @Override
    public void onPerformFeatureFail(PerformFeatureFailBean failBean) {
        // This failure carries a bean, so it is sent through String.valueOf rather than
        // generateFailJson and may not have the same shape as the other failure payloads.
        invokeUnityMethod("CallPerformFeatureFail", String.valueOf(failBean));
    }

    @Override
    public void onExitConfirm(Bundle params) {
        invokeUnityMethod("CallExitConfirm", SQSDKUtils.bundleToJson(params));
    }

    @Override
    public void onExitCancel(int errorCode, String errorMsg) {
        invokeUnityMethod("CallExitCancel", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onLogoutSuccess(Bundle params) {
        invokeUnityMethod("CallLogoutSuccess", SQSDKUtils.bundleToJson(params));
    }

    @Override
    public void onLogoutFail(int errorCode, String errorMsg) {
        invokeUnityMethod("CallLogoutFail", SQSDKUtils.generateFailJson(errorCode, errorMsg));
    }

    @Override
    public void onReceiveTransmitMessage(String jsonString) {
        invokeUnityMethod("CallReceiveTransmitMessage", jsonString);
    }
}

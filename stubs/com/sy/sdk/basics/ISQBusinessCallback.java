// Replacement for the publisher SDK's interface (not served anywhere): called members only.
package com.sy.sdk.basics;

import android.os.Bundle;

import com.sy.sdk.basics.common.model.response.PerformFeatureFailBean;
import com.sy.sdk.basics.common.model.response.PerformFeatureSuccessBean;
import com.sy.sdk.basics.common.model.response.SQLoginBean;
import com.sy.sdk.basics.common.model.response.SQPayBean;

/**
 * The SDK's answers.
 */
public interface ISQBusinessCallback {
    void onInitSuccess(Bundle initData);

    void onInitFail(int errorCode, String errorMsg);

    void onLoginSuccess(SQLoginBean sqLoginBean);

    void onLoginFail(int errorCode, String errorMsg);

    void onLoginCancel(int errorCode, String errorMsg);

    void onChangeAccountSuccess(SQLoginBean sqLoginBean);

    void onChangeAccountFail(int errorCode, String errorMsg);

    void onPaySuccess(SQPayBean sqPayBean);

    void onPayFail(int errorCode, String errorMsg);

    void onShareSuccess(Bundle params);

    void onShareFail(int errorCode, String errorMsg);

    void onShareCancel(int errorCode, String errorMsg);

    void onAgeAppropriateIconSuccess(String jsonString);

    void onAgeAppropriateIconFail(int errorCode, String errorMsg);

    void onPerformFeatureSuccess(PerformFeatureSuccessBean successBean);

    void onPerformFeatureFail(PerformFeatureFailBean failBean);

    void onExitConfirm(Bundle params);

    void onExitCancel(int errorCode, String errorMsg);

    void onLogoutSuccess(Bundle params);

    void onLogoutFail(int errorCode, String errorMsg);

    void onReceiveTransmitMessage(String jsonString);
}

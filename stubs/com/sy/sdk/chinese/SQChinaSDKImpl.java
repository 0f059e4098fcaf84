// Stand-in for the publisher SDK's services (sign-in, billing, ads, share, account centre, live,
// customer service), which are not rebuilt here: it logs every call with its argument and answers
// through the callback. Billing always answers unpaid.
package com.sy.sdk.chinese;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.sy.sdk.basics.ISQBusinessCallback;
import com.sy.sdk.basics.ISQBusinessSDK;
import com.sy.sdk.basics.common.model.response.PerformFeatureFailBean;
import com.sy.sdk.basics.common.model.response.SQLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

public class SQChinaSDKImpl implements ISQBusinessSDK {
    private static final String TAG = "SQChinaSDK";
    private static final int ERROR_CODE = -1;

    private final Activity mActivity;
    private ISQBusinessCallback mCallback;
    private String mAppConfig = "";
    private SQLoginBean mAccount;
    private int mAccountCount;

    public SQChinaSDKImpl(Activity activity) {
        mActivity = activity;
    }

    private static void log(String call, Object arg) {
        Log.i(TAG, call + " " + arg);
    }

    /**
     * The entries of a JSON object as strings; null when the text is not a JSON object.
     */
    private static Bundle toBundle(String jsonData) {
        try {
            JSONObject json = new JSONObject(String.valueOf(jsonData));
            Bundle bundle = new Bundle();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, json.getString(key));
            }
            return bundle;
        } catch (JSONException e) {
            return null;
        }
    }

    private SQLoginBean newAccount() {
        mAccount = new SQLoginBean("local" + (++mAccountCount), UUID.randomUUID().toString());
        return mAccount;
    }

    @Override
    public void setBusinessCallback(ISQBusinessCallback callback) {
        log("setBusinessCallback", callback);
        mCallback = callback;
    }

    @Override
    public void init(String configJsonData) {
        log("init", configJsonData);
        Bundle config = toBundle(configJsonData);
        if (config == null) {
            mCallback.onInitFail(ERROR_CODE, "config is not a JSON object");
            return;
        }
        mAppConfig = configJsonData;
        mCallback.onInitSuccess(config);
    }

    @Override
    public void login(String paramsJsonData) {
        log("login", paramsJsonData);
        if (mAppConfig.isEmpty()) {
            mCallback.onLoginFail(ERROR_CODE, "not initialized");
        } else {
            mCallback.onLoginSuccess(newAccount());
        }
    }

    @Override
    public void changeAccount(String paramsJsonData) {
        log("changeAccount", paramsJsonData);
        if (mAppConfig.isEmpty()) {
            mCallback.onChangeAccountFail(ERROR_CODE, "not initialized");
        } else {
            mCallback.onChangeAccountSuccess(newAccount());
        }
    }

    @Override
    public void pay(String paramsJsonData) {
        log("pay", paramsJsonData);
        mCallback.onPayFail(ERROR_CODE, "unpaid: billing is not available");
    }

    @Override
    public void share(String paramsJsonData) {
        log("share", paramsJsonData);
        mCallback.onShareFail(ERROR_CODE, "share is not available");
    }

    @Override
    public void performFeature(String paramsJsonData) {
        log("performFeature", paramsJsonData);
        mCallback.onPerformFeatureFail(new PerformFeatureFailBean(paramsJsonData, ERROR_CODE, "feature is not available"));
    }

    @Override
    public void getAgeAppropriateIcon() {
        log("getAgeAppropriateIcon", "");
        mCallback.onAgeAppropriateIconFail(ERROR_CODE, "icon is not available");
    }

    @Override
    public void showExitDialog(String paramsJsonData) {
        log("showExitDialog", paramsJsonData);
        Bundle params = toBundle(paramsJsonData);
        mCallback.onExitConfirm(params == null ? new Bundle() : params);
    }

    @Override
    public String getAppConfig() {
        log("getAppConfig", "");
        return mAppConfig;
    }

    @Override
    public String getUserInfo() {
        log("getUserInfo", "");
        return mAccount == null ? "" : mAccount.toString();
    }

    @Override
    public boolean setSDKLanguage(String paramsJsonData) {
        log("setSDKLanguage", paramsJsonData);
        return toBundle(paramsJsonData) != null;
    }

    /**
     * Writes the bytes to a new file in the cache folder, named from type; "" when that fails.
     */
    @Override
    public String writeBytesToFile(String type, byte[] imgBytes) {
        log("writeBytesToFile", type);
        File file = new File(mActivity.getCacheDir(), type + "_" + System.nanoTime());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(imgBytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "writeBytesToFile " + e);
            return "";
        }
    }

    @Override
    public Resources getResources(Resources resources) {
        log("getResources", resources);
        return resources;
    }

    @Override
    public AssetManager getAssets(AssetManager assets) {
        log("getAssets", assets);
        return assets;
    }

    @Override
    public ClassLoader getClassLoader(ClassLoader classLoader) {
        log("getClassLoader", classLoader);
        return classLoader;
    }

    @Override
    public Context attachBaseContext(Context newBase) {
        log("attachBaseContext", newBase);
        return newBase;
    }

    @Override
    public void screenshotNotify(byte[] imgBytes) {
        log("screenshotNotify", imgBytes == null ? null : imgBytes.length + " bytes");
    }

    @Override
    public void createRole(String paramsJsonData) {
        log("createRole", paramsJsonData);
    }

    @Override
    public void upgradeRole(String paramsJsonData) {
        log("upgradeRole", paramsJsonData);
    }

    @Override
    public void submitRole(String paramsJsonData) {
        log("submitRole", paramsJsonData);
    }

    @Override
    public void roleLogout(String paramsJsonData) {
        log("roleLogout", paramsJsonData);
    }

    @Override
    public void openWebUrl(String paramsJsonData) {
        log("openWebUrl", paramsJsonData);
    }

    @Override
    public void showUserAgreementDialog(String paramsJsonData) {
        log("showUserAgreementDialog", paramsJsonData);
    }

    @Override
    public void showAgeAppropriateDialog(String paramsJsonData) {
        log("showAgeAppropriateDialog", paramsJsonData);
    }

    @Override
    public void showAuthResultCheckDialog(String paramsJsonData) {
        log("showAuthResultCheckDialog", paramsJsonData);
    }

    @Override
    public void performFeatureBBS(String paramsJsonData) {
        log("performFeatureBBS", paramsJsonData);
    }

    @Override
    public void performFeatureVPlayer(String paramsJsonData) {
        log("performFeatureVPlayer", paramsJsonData);
    }

    @Override
    public void openVideoLive(String paramsJsonData) {
        log("openVideoLive", paramsJsonData);
    }

    @Override
    public void closeVideoLive(String paramsJsonData) {
        log("closeVideoLive", paramsJsonData);
    }

    @Override
    public void openRadioLive(String paramsJsonData) {
        log("openRadioLive", paramsJsonData);
    }

    @Override
    public void closeRadioLive(String paramsJsonData) {
        log("closeRadioLive", paramsJsonData);
    }

    @Override
    public void showGameHallHome(String paramsJsonData) {
        log("showGameHallHome", paramsJsonData);
    }

    @Override
    public void showGameHallBanner(String paramsJsonData) {
        log("showGameHallBanner", paramsJsonData);
    }

    @Override
    public void showGameHallBoard(String paramsJsonData) {
        log("showGameHallBoard", paramsJsonData);
    }

    @Override
    public void manageAccount(String paramsJsonData) {
        log("manageAccount", paramsJsonData);
    }

    @Override
    public void openCustomerService(String paramsJsonData) {
        log("openCustomerService", paramsJsonData);
    }

    @Override
    public void showRewardedAd(String paramsJsonData) {
        log("showRewardedAd", paramsJsonData);
    }

    @Override
    public void reportCustomEvent(String paramsJsonData) {
        log("reportCustomEvent", paramsJsonData);
    }

    @Override
    public void startAppReview(String paramsJsonData) {
        log("startAppReview", paramsJsonData);
    }

    @Override
    public void queryProductDetails(String productIds) {
        log("queryProductDetails", productIds);
    }

    @Override
    public void completeTutorial(String paramsJsonData) {
        log("completeTutorial", paramsJsonData);
    }

    @Override
    public void gameInitStart(String paramsJsonData) {
        log("gameInitStart", paramsJsonData);
    }

    @Override
    public void gameInitSuccess(String paramsJsonData) {
        log("gameInitSuccess", paramsJsonData);
    }

    @Override
    public void gameSplashScreenStart(String paramsJsonData) {
        log("gameSplashScreenStart", paramsJsonData);
    }

    @Override
    public void gameSplashScreenSuccess(String paramsJsonData) {
        log("gameSplashScreenSuccess", paramsJsonData);
    }

    @Override
    public void gameHotfixStart(String paramsJsonData) {
        log("gameHotfixStart", paramsJsonData);
    }

    @Override
    public void gameHotfixSuccess(String paramsJsonData) {
        log("gameHotfixSuccess", paramsJsonData);
    }

    @Override
    public void gameServerPageSuccess(String paramsJsonData) {
        log("gameServerPageSuccess", paramsJsonData);
    }

    @Override
    public void gameRolePageSuccess(String paramsJsonData) {
        log("gameRolePageSuccess", paramsJsonData);
    }

    @Override
    public void startActivity(Intent intent) {
        log("startActivity", intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        log("startActivityForResult", intent + " " + requestCode);
    }

    @Override
    public void onStart() {
        log("onStart", "");
    }

    @Override
    public void onResume() {
        log("onResume", "");
    }

    @Override
    public void onPause() {
        log("onPause", "");
    }

    @Override
    public void onStop() {
        log("onStop", "");
    }

    @Override
    public void onDestroy() {
        log("onDestroy", "");
    }

    @Override
    public void onRestart() {
        log("onRestart", "");
    }

    @Override
    public void onNewIntent(Intent intent) {
        log("onNewIntent", intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged", hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged", newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode + " " + resultCode + " " + data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    @Override
    public void onBackPressed() {
        log("onBackPressed", "");
    }
}

/*
 * Gives an abstract Unity activity that forwards Unity requests to a business SDK object made by a
 * subclass, and passes its results back as Unity messages. The constructor builds the SDK through
 * createSQCommonSdk and registers a SQUnityCallback that reads the game object name from this
 * activity. Most void requests run on the UI thread through runOnUiThread and report back only
 * through that callback. Calls that return a value, and a few void ones, run synchronously on the
 * caller's thread. Resources, assets, class loader, base context, activity starts and each
 * lifecycle or result event are also passed through the same SDK object, so it can wrap or observe
 * the activity.
 */
package com.sy.sdk.unity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.sy.sdk.basics.ISQBusinessSDK;
import com.sy.sdk.basics.china.ISQChinaLogic;
import com.sy.sdk.basics.common.IGameObjectInterface;
import com.sy.sdk.basics.common.ISDKConfig;
import com.sy.sdk.basics.common.ISQCommonLogic;
import com.sy.sdk.basics.overseas.ISQOverseasLogic;
import com.unity3d.player.UnityPlayerActivity;

public abstract class SQUnityPlayerActivity extends UnityPlayerActivity implements ISDKConfig, IGameObjectInterface,
        ISQCommonLogic, ISQChinaLogic, ISQOverseasLogic {
    /**
     * Volatile, so a name written on one thread is seen by callbacks that read it on another.
     */
    private volatile String mGameObjectName;
    /**
     * Set once in the constructor and shared by every forwarding method below.
     */
    private final ISQBusinessSDK mSQCommonSdk;

    /**
     * The activity is not attached to its base context yet, and a subclass's field initializers
     * and constructor body have not run, so createSQCommonSdk must not depend on either.
     */
    public SQUnityPlayerActivity() {
        super();
        mSQCommonSdk = createSQCommonSdk();
        // The callback is registered before any request can reach the SDK, so every result has
        // somewhere to go.
        mSQCommonSdk.setBusinessCallback(new SQUnityCallback(this));
    }

    /**
     * Must return a non-null SDK, because the constructor calls setBusinessCallback on it at once.
     */
    public abstract ISQBusinessSDK createSQCommonSdk();

    public ISQBusinessSDK getSQCommonSdk() {
        return mSQCommonSdk;
    }

    @Override
    @UnityCallNative
    public void setGameObjectName(String gameObjectName) {
        // Until a non-empty name is set, every SDK result sent through SQUnityCallback is dropped.
        mGameObjectName = gameObjectName;
    }

    @Override
    public String getGameObjectName() {
        return mGameObjectName;
    }

    @Override
    @UnityCallNative
    public void init(String configJsonData) {
        // runOnUiThread runs the call at once if the caller is already on the UI thread, and
        // otherwise posts it. This method can therefore return before init runs, and Unity learns
        // the outcome only through CallInitSuccess or CallInitFail.
        runOnUiThread(() -> mSQCommonSdk.init(configJsonData));
    }

    @Override
    @UnityCallNative
    public void login(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.login(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void changeAccount(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.changeAccount(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void pay(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.pay(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void share(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.share(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void createRole(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.createRole(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void upgradeRole(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.upgradeRole(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void submitRole(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.submitRole(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void openWebUrl(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.openWebUrl(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void performFeature(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.performFeature(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public String getAppConfig() {
        // Not posted to the UI thread: the SDK's answer has to be returned to the caller directly,
        // so it runs on whatever thread called.
        return mSQCommonSdk.getAppConfig();
    }

    @Override
    @UnityCallNative
    public String writeBytesToFile(String type, byte[] imgBytes) {
        // Also synchronous on the caller's thread, returning the SDK's string as is.
        return mSQCommonSdk.writeBytesToFile(type, imgBytes);
    }

    @Override
    @UnityCallNative
    public void screenshotNotify(byte[] imgBytes) {
        // Unlike most void requests, this runs directly on the caller's thread.
        mSQCommonSdk.screenshotNotify(imgBytes);
    }

    @Override
    @UnityCallNative
    public void showExitDialog(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.showExitDialog(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void showUserAgreementDialog(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.showUserAgreementDialog(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void getAgeAppropriateIcon() {
        // The answer comes back later as CallAgeAppropriateIconSuccess or
        // CallAgeAppropriateIconFail.
        runOnUiThread(mSQCommonSdk::getAgeAppropriateIcon);
    }

    @Override
    @UnityCallNative
    public void showAgeAppropriateDialog(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.showAgeAppropriateDialog(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void showAuthResultCheckDialog(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.showAuthResultCheckDialog(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void performFeatureBBS(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.performFeatureBBS(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void performFeatureVPlayer(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.performFeatureVPlayer(paramsJsonData));
    }

    @Override
    public void openVideoLive(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.openVideoLive(paramsJsonData));
    }

    @Override
    public void closeVideoLive(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.closeVideoLive(paramsJsonData));
    }

    @Override
    public void openRadioLive(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.openRadioLive(paramsJsonData));
    }

    @Override
    public void closeRadioLive(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.closeRadioLive(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void manageAccount(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.manageAccount(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void openCustomerService(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.openCustomerService(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void showRewardedAd(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.showRewardedAd(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void reportCustomEvent(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.reportCustomEvent(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void showGameHallHome(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.showGameHallHome(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void showGameHallBanner(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.showGameHallBanner(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void showGameHallBoard(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.showGameHallBoard(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public boolean setSDKLanguage(String paramsJsonData) {
        // Runs synchronously so the SDK's success flag can be returned.
        return mSQCommonSdk.setSDKLanguage(paramsJsonData);
    }

    @Override
    @UnityCallNative
    public void startAppReview(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.startAppReview(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void gameInitStart(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.gameInitStart(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void gameInitSuccess(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.gameInitSuccess(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void gameSplashScreenStart(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.gameSplashScreenStart(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void gameSplashScreenSuccess(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.gameSplashScreenSuccess(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void gameHotfixStart(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.gameHotfixStart(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void gameHotfixSuccess(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.gameHotfixSuccess(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void gameServerPageSuccess(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.gameServerPageSuccess(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void gameRolePageSuccess(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.gameRolePageSuccess(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void roleLogout(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.roleLogout(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public void completeTutorial(String paramsJsonData) {
        runOnUiThread(() -> mSQCommonSdk.completeTutorial(paramsJsonData));
    }

    @Override
    @UnityCallNative
    public String getUserInfo() {
        // Runs synchronously on the caller's thread and returns the SDK's string.
        return mSQCommonSdk.getUserInfo();
    }

    @Override
    @UnityCallNative
    public void queryProductDetails(String productIds) {
        // Void, yet it is called directly rather than posted to the UI thread.
        mSQCommonSdk.queryProductDetails(productIds);
    }

    @Override
    @UnityCallNative
    public Resources getResources() {
        // The SDK receives the framework's Resources and decides what this activity reports, so it
        // can put in a wrapped or different object.
        return mSQCommonSdk.getResources(super.getResources());
    }

    @Override
    public AssetManager getAssets() {
        // Same pattern for assets: whatever the SDK returns is what callers get.
        return mSQCommonSdk.getAssets(super.getAssets());
    }

    @Override
    @UnityCallNative
    public ClassLoader getClassLoader() {
        // The class loader the activity exposes is whatever the SDK returns for the default one.
        return mSQCommonSdk.getClassLoader(super.getClassLoader());
    }

    @Override
    @UnityCallNative
    public void startActivity(Intent intent) {
        // The SDK sees the Intent before the activity launches it, and both receive the same
        // Intent object.
        mSQCommonSdk.startActivity(intent);
        super.startActivity(intent);
    }

    @Override
    @UnityCallNative
    public void startActivityForResult(Intent intent, int requestCode) {
        // As with startActivity, the SDK is told first and then the launch happens.
        mSQCommonSdk.startActivityForResult(intent, requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The SDK may wrap the base context before the framework attaches it, and the returned
        // context then backs the whole activity.
        super.attachBaseContext(mSQCommonSdk.attachBaseContext(newBase));
    }

    @Override
    protected void onStart() {
        // Here and in each lifecycle method below, super runs first, so the SDK reacts after the
        // activity's own state has changed.
        super.onStart();
        mSQCommonSdk.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSQCommonSdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSQCommonSdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSQCommonSdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is told about destruction only after the activity has finished its own teardown.
        mSQCommonSdk.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSQCommonSdk.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The SDK receives the same new Intent after the activity has handled it.
        mSQCommonSdk.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mSQCommonSdk.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSQCommonSdk.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to the SDK after super, so it can handle request codes from starts
        // it observed earlier.
        mSQCommonSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission outcomes go to the SDK as well, after the activity's own handling.
        mSQCommonSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super may already have finished the activity by the time the SDK is told about the back
        // press.
        mSQCommonSdk.onBackPressed();
    }
}

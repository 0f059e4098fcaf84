/*
 * Robolectric tests of GameActivity as the bridge between the engine and the SDK. The engine's
 * calls go into the activity's public methods. Calls reaching the SDK are read back as log lines
 * under the tag SQChinaSDK. Answers for the engine appear as lines under Unity addressed to the
 * game object name. Setup registers a lifecycle logger before the activity is built and names the
 * receiver SDKReceiver, so tests can check what was sent and its order relative to the framework's
 * own lifecycle handling.
 */
package com.lanreza.nemo37plugin;

import static com.lanreza.nemo37plugin.GameActivityTest.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.sy.sdk.unity.SQUnityCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SQUnityBridgeTest {
    /**
     * The opening of every failure answer with code -1. Tests compare prefixes because the message
     * text after it varies.
     */
    private static final String FAIL = "{\"code\":-1,\"message\":";

    /**
     * Kept so tests can drive later lifecycle steps and configuration changes on the same
     * activity.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void start() {
        // Registered before the activity is built, so the framework's lifecycle dispatch during
        // setup is already logged under the tag framework.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new FrameworkLog());
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // Set after setup, so answers produced later are addressed to SDKReceiver.
        activity.setGameObjectName("SDKReceiver");
    }

    /**
     * Idles first because answers reach the engine through posted work. It then returns every
     * engine message of the test so far.
     */
    private List<String> engine() {
        shadowOf(Looper.getMainLooper()).idle();
        return logs("Unity");
    }

    /**
     * An exact match against SDK log lines, which take the form name argument.
     */
    private static boolean sdkGot(String call) {
        return logs("SQChinaSDK").contains(call);
    }

    @Test
    public void answersReachOnlyANamedObject() {
        // With no receiver named, init still reaches the SDK but nothing is sent to the engine.
        activity.setGameObjectName(null);
        activity.init("{\"appKey\":\"k1\"}");
        assertTrue(sdkGot("init {\"appKey\":\"k1\"}"));
        assertEquals(List.of(), engine());

        activity.setGameObjectName("SDKReceiver");
        // Text that is not JSON fails with code -1. A valid config then succeeds and echoes the
        // config back, and getAppConfig returns it.
        activity.init("not json");
        activity.init("{\"appKey\":\"k1\"}");
        List<String> sent = engine();
        assertTrue(sent.get(0).startsWith("SDKReceiver.CallInitFail: " + FAIL));
        assertEquals("SDKReceiver.CallInitSuccess: {\"appKey\":\"k1\"}", sent.get(1));
        assertEquals("{\"appKey\":\"k1\"}", activity.getAppConfig());
    }

    @Test
    public void loginAndChangeAccountNeedInit() {
        // Before any login the user info is the empty string, not null.
        assertEquals("", activity.getUserInfo());
        // Before init, login and change account each fail with code -1. Entry 2 of the sent list
        // is init's success.
        activity.login("{}");
        activity.changeAccount("{}");
        activity.init("{}");
        activity.login("{}");
        activity.changeAccount("{}");
        List<String> sent = engine();
        assertTrue(sent.get(0).startsWith("SDKReceiver.CallLoginFail: " + FAIL));
        assertTrue(sent.get(1).startsWith("SDKReceiver.CallChangeAccountFail: " + FAIL));
        // Once init has run, login gives uid local1 and change account gives local2. getUserInfo
        // follows the latest account.
        assertTrue(sent.get(3).startsWith("SDKReceiver.CallLoginSuccess: {\"uid\":\"local1\""));
        assertTrue(sent.get(4).startsWith("SDKReceiver.CallChangeAccountSuccess: {\"uid\":\"local2\""));
        assertTrue(activity.getUserInfo().startsWith("{\"uid\":\"local2\""));
    }

    @Test
    public void answeredCallsReachTheEngine() {
        // No payment completes here, so pay answers with a failure whose message starts with
        // unpaid. Share and the age icon fail with code -1 as well.
        activity.pay("{\"amount\":6}");
        activity.share("{}");
        activity.performFeature("{\"feature\":\"f\"}");
        activity.getAgeAppropriateIcon();
        activity.showExitDialog("{\"reason\":\"back\"}");
        List<String> sent = engine();
        assertTrue(sent.get(0).startsWith("SDKReceiver.CallPayFail: " + FAIL + "\"unpaid"));
        assertTrue(sent.get(1).startsWith("SDKReceiver.CallShareFail: " + FAIL));
        // The perform-feature failure has its own shape: the original params ride as an escaped
        // JSON string, e.g. {"feature":"f"} becomes {"params":"{\"feature\":\"f\"}".
        assertTrue(sent.get(2).startsWith("SDKReceiver.CallPerformFeatureFail: {\"params\":\"{\\\"feature\\\":\\\"f\\\"}\""));
        assertTrue(sent.get(3).startsWith("SDKReceiver.CallAgeAppropriateIconFail: " + FAIL));
        // The exit confirmation echoes the params unchanged.
        assertEquals("SDKReceiver.CallExitConfirm: {\"reason\":\"back\"}", sent.get(4));
        // setSDKLanguage answers directly rather than through the engine: true for a JSON object
        // with a language, false for text that is not JSON.
        assertTrue(activity.setSDKLanguage("{\"language\":\"en\"}"));
        assertFalse(activity.setSDKLanguage("en"));
    }

    @Test
    public void reportsReachTheSdk() throws Exception {
        // Calls that send nothing back to the engine. Each must reach the SDK with its argument
        // unchanged.
        String[] calls = {"createRole", "upgradeRole", "submitRole", "roleLogout", "completeTutorial",
                "gameInitStart", "gameInitSuccess", "gameSplashScreenStart", "gameSplashScreenSuccess",
                "gameHotfixStart", "gameHotfixSuccess", "gameServerPageSuccess", "gameRolePageSuccess",
                "reportCustomEvent", "performFeatureBBS", "performFeatureVPlayer", "openWebUrl",
                "showUserAgreementDialog", "showAgeAppropriateDialog", "showAuthResultCheckDialog",
                "openVideoLive", "closeVideoLive", "openRadioLive", "closeRadioLive", "manageAccount",
                "openCustomerService", "showRewardedAd", "showGameHallHome", "showGameHallBanner",
                "showGameHallBoard", "startAppReview", "queryProductDetails"};
        for (String call : calls) {
            // getMethod finds only public methods taking one String, so renaming any of them makes
            // this test throw.
            GameActivity.class.getMethod(call, String.class).invoke(activity, "{\"call\":\"" + call + "\"}");
        }
        // One idle after all calls lets any call that was posted reach the SDK before checking.
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : calls) {
            assertTrue(call, sdkGot(call + " {\"call\":\"" + call + "\"}"));
        }
    }

    @Test
    public void screenshotBytesReachAFile() throws Exception {
        byte[] bytes = {1, 2, 3};
        // The file must land under the cache dir with exactly the bytes given.
        String path = activity.writeBytesToFile("shot", bytes);
        assertTrue(path.startsWith(activity.getCacheDir().getAbsolutePath()));
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(path)));
        activity.screenshotNotify(bytes);
        // The notification reaches the SDK with the byte count, 3 here.
        assertTrue(sdkGot("screenshotNotify 3 bytes"));
    }

    @Test
    public void lifecycleReachesTheSdkAfterTheFramework() {
        // Setup already ran create, start and resume, so the logs cover the whole life of the
        // activity.
        controller.pause().stop().destroy();
        // && binds tighter than ||, so every framework line is kept but SDK lines only when they
        // start with on.
        List<String> order = ShadowLog.getLogs().stream()
                .filter(log -> log.tag.equals("framework") || log.tag.equals("SQChinaSDK") && log.msg.startsWith("on"))
                .map(log -> log.msg.trim()).collect(Collectors.toList());
        // Each framework entry precedes the SDK's matching call, so the activity must call super
        // before forwarding to the SDK. Nothing else beginning with on may reach the SDK in
        // between.
        assertEquals(List.of("Started", "onStart", "Resumed", "onResume", "Paused", "onPause",
                "Stopped", "onStop", "Destroyed", "onDestroy"), order);
    }

    @Test
    public void systemCallbacksAndContextHooksPassThroughTheSdk() {
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric recreates the activity unless it declares it handles the change. assertSame
        // therefore checks that the instance survives and that the SDK hears
        // onConfigurationChanged.
        controller.configurationChange(landscape);
        assertSame(activity, controller.get());
        assertTrue(logs("SQChinaSDK").stream().anyMatch(msg -> msg.startsWith("onConfigurationChanged")));

        Intent intent = new Intent(activity, Activity.class);
        activity.startActivity(intent);
        // The intent still reaches the framework as the next started activity, and the SDK is told
        // as well. The same holds with request code 7.
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
        assertTrue(sdkGot("startActivity " + intent));
        activity.startActivityForResult(intent, 7);
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
        assertTrue(sdkGot("startActivityForResult " + intent + " 7"));

        // attachBaseContext was reported during creation, before any of these calls.
        assertTrue(logs("SQChinaSDK").stream().anyMatch(msg -> msg.startsWith("attachBaseContext")));
        // These match only if what the activity returns prints the same as what the SDK was
        // handed.
        assertTrue(sdkGot("getResources " + activity.getResources()));
        assertTrue(sdkGot("getAssets " + activity.getAssets()));
        assertTrue(sdkGot("getClassLoader " + activity.getClassLoader()));
    }

    @Test
    public void answersTheSdkStartsReachTheEngine() {
        // Built directly on the activity to play the answers the SDK starts on its own, without a
        // prior call.
        SQUnityCallback callback = new SQUnityCallback(activity);
        Bundle params = new Bundle();
        params.putString("uid", "local1");
        callback.onLogoutSuccess(params);
        callback.onLogoutFail(2, "expired");
        callback.onLoginCancel(3, "closed");
        callback.onShareCancel(4, "closed");
        callback.onReceiveTransmitMessage("{\"notice\":1}");
        // Bundles become JSON objects and failures or cancels become code/message objects. A
        // transmitted message passes through unchanged, all addressed to SDKReceiver in call
        // order.
        assertEquals(List.of("SDKReceiver.CallLogoutSuccess: {\"uid\":\"local1\"}",
                "SDKReceiver.CallLogoutFail: {\"code\":2,\"message\":\"expired\"}",
                "SDKReceiver.CallLoginCancel: {\"code\":3,\"message\":\"closed\"}",
                "SDKReceiver.CallShareCancel: {\"code\":4,\"message\":\"closed\"}",
                "SDKReceiver.CallReceiveTransmitMessage: {\"notice\":1}"), engine());
    }

    /**
     * Activity's own onStart ... onDestroy report here, so the log shows where the framework's
     * handling ran.
     */
    private static class FrameworkLog implements Application.ActivityLifecycleCallbacks {
        /**
         * Logs nothing, so creation adds no entry to the order list.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.i("framework", "Started");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("framework", "Resumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("framework", "Paused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.i("framework", "Stopped");
        }

        /**
         * Logs nothing, so a saved state cannot add an entry to the order list.
         */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.i("framework", "Destroyed");
        }
    }
}

// Replacement for the publisher SDK's interface (not served anywhere): called members only.
package com.sy.sdk.basics;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.sy.sdk.basics.china.ISQChinaLogic;
import com.sy.sdk.basics.common.ISQCommonLogic;
import com.sy.sdk.basics.overseas.ISQOverseasLogic;

/**
 * The SDK as the activity sees it: every business call, the context hooks, and the activity's
 * lifecycle and system callbacks. Answers go to the callback that setBusinessCallback hands in.
 */
public interface ISQBusinessSDK extends ISQCommonLogic, ISQChinaLogic, ISQOverseasLogic {
    void setBusinessCallback(ISQBusinessCallback callback);

    /**
     * The context hooks get the framework's object and return the one the activity exposes.
     */
    Resources getResources(Resources resources);

    AssetManager getAssets(AssetManager assets);

    ClassLoader getClassLoader(ClassLoader classLoader);

    Context attachBaseContext(Context newBase);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onNewIntent(Intent intent);

    void onWindowFocusChanged(boolean hasFocus);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed();
}

/*
 * Robolectric tests of fit's insets path and of the ActivityUtils, DeviceUtils, SystemProperties
 * and LogUtils helpers. Each test gets a fresh activity from the field initializer. Each helper is
 * judged by the window flags, system UI flags, theme, view tree or log entries it leaves behind.
 * Where work can be posted, the main looper is idled before asserting.
 */
package com.lanreza.common.notchlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Looper;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.lanreza.common.notchlib.args.NotchProperty;
import com.lanreza.common.notchlib.args.NotchScreenType;
import com.lanreza.common.notchlib.utils.ActivityUtils;
import com.lanreza.common.notchlib.utils.DeviceUtils;
import com.lanreza.common.notchlib.utils.SystemProperties;
import com.lanreza.common.utils.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotchLibTest {
    /**
     * JUnit makes a new instance for every test, so each test builds and sets up its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void fitAnswersWithTheLargestSafeInset() {
        List<NotchProperty> answers = new ArrayList<>();
        NotchFit.fit(activity, NotchScreenType.FULL_SCREEN, answers::add);
        // Setup and this idle may already dispatch insets through requestApplyInsets, adding
        // answers before the two dispatched below.
        shadowOf(Looper.getMainLooper()).idle();
        View decorView = activity.getWindow().getDecorView();
        // Insets built empty carry no display cutout, so the listener answers no notch and height
        // 0.
        decorView.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        // Insets.of takes left, top, right, bottom, so the safe insets are left 90 and bottom 20.
        // The largest is 90, so the answer is a notch 90 deep even though the top inset is 0.
        decorView.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(90, 0, 0, 20), null, null, null, null)).build());
        shadowOf(Looper.getMainLooper()).idle();

        // Answers are read from the end of the list because earlier dispatches may have added some
        // before these two.
        NotchProperty none = answers.get(answers.size() - 2);
        assertFalse(none.isNotchEnable());
        assertEquals(0, none.getNotchHeight());
        NotchProperty landscape = answers.get(answers.size() - 1);
        assertTrue(landscape.isNotchEnable());
        assertEquals(90, landscape.getNotchHeight());
        // fit was called with FULL_SCREEN, so setFullScreen must leave a state that isFullScreen
        // recognizes.
        assertTrue(ActivityUtils.isFullScreen(activity));
    }

    @Test
    public void isFullScreenReadsFlagsThenTheme() {
        assertFalse(ActivityUtils.isFullScreen(activity));
        // First source: the decor view's system UI flags alone make the activity count as full
        // screen.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertTrue("decor view's UI flags", ActivityUtils.isFullScreen(activity));

        // Clearing the flags first means the next assertion can only pass through the theme.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        activity.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        assertTrue("theme", ActivityUtils.isFullScreen(activity));
    }

    @Test
    public void setTranslucentDrawsATransparentStatusBar() {
        // Sets the translucent status flag up front, so the test shows that setTranslucent clears
        // it while adding the system bar and translucent navigation flags.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ActivityUtils.setTranslucent(activity);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0);
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void contentRootViewHoldsTheContent() {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View content = ActivityUtils.getContentRootView(activity);
        // The content root is the decor view's first child, the one that holds the view with id
        // android.R.id.content.
        assertSame(decorView.getChildAt(0), content);
        assertNotNull(content.findViewById(android.R.id.content));
    }

    @Test
    public void deviceAndSystemPropertiesReadTheBuild() {
        // Under this Robolectric setup the SDK property reads 35, which is also why fit takes the
        // insets path in these tests.
        assertEquals("35", SystemProperties.get("ro.build.version.sdk"));
        // The assertion holds only if getManufacturer reads the value after this call, not one
        // kept from before.
        ShadowBuild.setManufacturer("Xiaomi");
        assertEquals("Xiaomi", DeviceUtils.getManufacturer());
    }

    @Test
    public void logUtilsLogsInfoAndErrorUnderOneTag() {
        LogUtils.Log("started");
        LogUtils.e("failed");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("nemo_sdk");
        // Log maps to INFO and e to ERROR, both under the tag nemo_sdk, in call order.
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("started", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("failed", logs.get(1).msg);
    }
}

/*
 * Puts an activity into full screen when asked, lets its window draw into the display cutout, and
 * reports the cutout to an OnNotchCallBack. fit picks a path by API level. From P it installs an
 * insets listener on the decor view that turns each dispatch into a NotchProperty. Below P it
 * decides once, from the manufacturer, a system property and the status bar height. Both paths end
 * in answer, which hands the result to the callback through runOnUiThread, so the callback never
 * runs off the UI thread.
 */
package com.lanreza.common.notchlib;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowManager;

import com.lanreza.common.notchlib.args.NotchProperty;
import com.lanreza.common.notchlib.args.NotchScreenType;
import com.lanreza.common.notchlib.core.OnNotchCallBack;
import com.lanreza.common.notchlib.utils.ActivityUtils;
import com.lanreza.common.notchlib.utils.DeviceUtils;
import com.lanreza.common.notchlib.utils.SystemProperties;

public class NotchFit {

    /**
     * Fits the activity to the screen type and answers onNotchReady on the UI thread once the
     * notch is known. From API 28 the answer comes with each set of window insets the decor view
     * receives; below it, where no cutout API exists, the vendor's own flag decides.
     */
    public static void fit(final Activity activity, NotchScreenType notchScreenType, final OnNotchCallBack callBack) {
        // A null type simply skips full screen, since the check is an identity comparison and
        // cannot throw.
        if (notchScreenType == NotchScreenType.FULL_SCREEN) {
            ActivityUtils.setFullScreen(activity);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // SHORT_EDGES lets the window's content extend into a cutout on the short edges of the
            // screen, so the reported depth is space the layout must avoid itself.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            // The listener runs on every insets dispatch, so the callback can be answered many
            // times. Calling fit again replaces this listener, because a view holds only one.
            window.getDecorView().setOnApplyWindowInsetsListener((view, insets) -> {
                DisplayCutout cutout = insets.getDisplayCutout();
                // The depth of the cutout is its largest safe inset: the top one in portrait.
                int height = cutout == null ? 0 : Math.max(
                        Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()),
                        Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
                answer(activity, callBack, new NotchProperty(cutout != null, height));
                // A listener takes the place of the view's own onApplyWindowInsets, so calling it
                // here keeps the decor view's normal inset handling.
                return view.onApplyWindowInsets(insets);
            });
            // Forces a fresh dispatch, so the listener answers at least once even if insets were
            // applied before it was installed.
            window.getDecorView().requestApplyInsets();
        } else {
            // Below P a notch is reported only when the manufacturer matches the one name checked,
            // ignoring case, and the vendor property reads exactly "1". Every other device gets no
            // notch and height 0.
            boolean notch = "Xiaomi".equalsIgnoreCase(DeviceUtils.getManufacturer())
                    && "1".equals(SystemProperties.get("ro.miui.notch"));
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimen is not found, and the id check then keeps the
            // height at 0. With a notch, the reported height is the status bar height.
            int height = notch && id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            answer(activity, callBack, new NotchProperty(notch, height));
        }
    }

    private static void answer(Activity activity, OnNotchCallBack callBack, NotchProperty notchProperty) {
        // runOnUiThread runs the callback at once when already on the UI thread, which is where
        // insets listeners run, and posts it otherwise.
        activity.runOnUiThread(() -> callBack.onNotchReady(notchProperty));
    }
}

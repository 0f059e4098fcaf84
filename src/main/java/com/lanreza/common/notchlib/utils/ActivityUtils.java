/*
 * Window helpers for an Activity: hiding the system bars, detecting full-screen mode, making the
 * status bar transparent, and finding the content view. isFullScreen checks three sources in order
 * and returns true at the first match: the window flags, then the decor view's system UI flags,
 * then the theme's windowFullscreen attribute. The methods share no state; each one reads or
 * changes the given Activity's window directly.
 */
package com.lanreza.common.notchlib.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ActivityUtils {

    public static void setFullScreen(Activity activity) {
        //隐藏状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets content lay out beneath where the status bar was.
        // setSystemUiVisibility replaces the whole visibility mask, so any other UI flags set
        // before are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static boolean isFullScreen(Activity activity) {
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return true;
        }
        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        if ((systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN) {
            return true;
        }
        // 获取actvity的Theme值
        if (null != activity.getTheme()) {
            TypedValue typedValue = new TypedValue();
            // The attribute is resolved through the activity's theme. recycle must come after
            // getValue, because the array goes back to a pool and must not be read afterwards.
            TypedArray typedArray = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen});
            typedArray.getValue(0, typedValue);
            typedArray.recycle();
            int res = 0;
            // Only a value typed as a boolean counts. Any other type leaves res at 0, so the theme
            // is then treated as not full screen.
            if (typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
                res = typedValue.data;
            }
            if (res != 0) {
                return true;
            }
        }
        return false;
    }


    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour only takes effect when the window draws the system bar backgrounds
        // and translucent status is cleared, so both flags are set before setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * 获取设置的布局内容的View（根布局中高度最大的子View）
     *
     * @param activity 相应的Activity
     * @return contentView
     */
    public static View getContentRootView(Activity activity) {
        View contentView = null;

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        int childCount = rootView.getChildCount();
        // Picks the tallest direct child of the decor's root. Because the comparison is strict, a
        // tie keeps the earlier child. With no children the result is null. Before the first
        // layout every height is 0, so the first child is returned.
        for (int i = 0; i < childCount; i++) {
            if (contentView == null) {
                contentView = rootView.getChildAt(i);
            } else {
                View rootChildAt = rootView.getChildAt(i);
                if (rootChildAt.getHeight() > contentView.getHeight()) {
                    contentView = rootChildAt;
                }
            }
        }
        return contentView;
    }
}

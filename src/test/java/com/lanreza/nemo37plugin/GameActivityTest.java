/*
 * Robolectric tests of GameActivity's own native features: fitting the notch at start, push
 * resources, toasts, dialogs and emulator detection. What the activity sends to the engine is read
 * back as log lines under the tag Unity, in the form receiver.method: argument. Those lines come
 * through the static logs helper, which SQUnityBridgeTest also imports. Each test starts from a
 * freshly set-up activity with the main looper idled, and idles again after any step that posts
 * work.
 */
package com.lanreza.nemo37plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Drains work posted during setup, such as the notch answer and anything queued through
        // runOnUiThread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns only the message text, in logging order, for every entry under the tag in the
     * current test.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startFitsTheNotchAndSendsItsHeight() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Start must have applied full screen and the short-edges cutout mode, as NotchFit.fit
        // does with FULL_SCREEN on P and later.
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        // The dispatch during setup carries no cutout, and the activity sends nothing for it.
        assertTrue("no cutout, nothing sent", logs("Unity").isEmpty());

        // Insets.of takes left, top, right, bottom, so only the top safe inset is set, to 80. The
        // largest inset is 80, and that is the height sent.
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null)).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("App.OnNotchHeightChange: 80"), logs("Unity"));
        // The activity registers itself as the instance getInstance returns.
        assertSame(activity, GameActivity.getInstance());
    }

    @Test
    public void pushResourcesResolveAtTheirIds() {
        // Ids in the push module's R class must resolve in the app's resources. Its app_name gives
        // the app's string, and its drawable ids name entries push and push_small, with push_small
        // loadable.
        assertEquals(activity.getString(R.string.app_name), activity.getString(com.sq.push.service.getui.R.string.app_name));
        assertEquals("push", activity.getResources().getResourceEntryName(com.sq.push.service.getui.R.drawable.push));
        assertEquals("push_small", activity.getResources().getResourceEntryName(com.sq.push.service.getui.R.drawable.push_small));
        assertNotNull(activity.getDrawable(com.sq.push.service.getui.R.drawable.push_small));
    }

    @Test
    public void showMessageToastsFromAnyThread() throws InterruptedException {
        // ShowMessage is called off the main thread. join ensures the call has happened before the
        // looper is idled, and the toast exists only after the main looper runs.
        Thread thread = new Thread(() -> activity.ShowMessage("hello"));
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void showDialogButtonsSendTheirEvents() {
        activity.ShowDialog("Title", "Message", "OK", "okTapped", "Cancel", "cancelTapped");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Message", shadowOf(dialog).getMessage().toString());
        // The neutral button carries the cancel event and the positive button the OK event.
        // Clicking neutral first fixes the order of the two messages. They are addressed to App,
        // since this test sets no game object name.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("App.OnNativeMessage: cancelTapped", "App.OnNativeMessage: okTapped"), logs("Unity"));

        // A null cancel text hides the neutral button, and a null OK event makes the positive
        // click send nothing.
        activity.ShowDialog("Title", "Message", "OK", null, null, "cancelTapped");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Log entries accumulate within the test, so the count stays at the two sent by the first
        // dialog.
        assertEquals("a null event sends nothing", 2, logs("Unity").size());
    }

    @Test
    public void isSimulatorFollowsEmulatorSigns() {
        // Robolectric's package manager resolves no dial intent by default, which alone counts as
        // an emulator sign.
        assertTrue("nothing resolves a dial intent", activity.IsSimulator());

        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        // The filter matches a dial intent with a tel: URI. The default category lets implicit
        // resolution choose it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        // Once a dialer resolves and the build looks ordinary, the activity no longer counts as an
        // emulator.
        assertFalse(activity.IsSimulator());

        // A fingerprint starting with generic turns the answer back to true even with a dialer
        // present.
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic:15/test-keys");
        assertTrue(activity.IsSimulator());
    }
}

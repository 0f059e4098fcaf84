/*
 * Unity host activity that plugs in the China variant of the SQ business SDK, reports the notch
 * height to Unity, and offers public helpers for toasts, dialogs and an emulator check. Dialog
 * button clicks go back to Unity through AndroidSDKCallBack. IsSimulator runs a chain of checks
 * (build properties, network operator name, dialer availability, CPU info) and returns at the
 * first match. ReadCpuInfo caches its result in instance fields after the first call.
 */
package com.lanreza.nemo37plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.lanreza.common.notchlib.NotchFit;
import com.lanreza.common.notchlib.args.NotchProperty;
import com.lanreza.common.notchlib.args.NotchScreenType;
import com.lanreza.common.notchlib.core.OnNotchCallBack;
import com.lanreza.common.utils.LogUtils;
import com.sy.sdk.basics.ISQBusinessSDK;
import com.sy.sdk.basics.common.model.SQSDKType;
import com.sy.sdk.chinese.SQChinaSDKImpl;
import com.sy.sdk.unity.SQUnityPlayerActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GameActivity extends SQUnityPlayerActivity {

    /**
     * Set in onCreate and never cleared, so it holds the most recently created instance and is
     * null before the first onCreate.
     */
    public static GameActivity userActivity;

    public static GameActivity getInstance() {
        return userActivity;
    }

    @Override
    public int getSDKType() {
        return SQSDKType.CHINA.getValue();
    }

    @Override
    public ISQBusinessSDK createSQCommonSdk() {
        return new SQChinaSDKImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate, so getInstance already returns this activity while the
        // superclass setup runs.
        userActivity = this;

        super.onCreate(savedInstanceState);

        LogUtils.Log("Nemo SDK Create！");

        NotchFit.fit(this, NotchScreenType.FULL_SCREEN, new OnNotchCallBack() {
            @Override
            public void onNotchReady(NotchProperty notchProperty) {
                //做出回应
                LogUtils.Log("notchProperty.isNotchEnable()-->"+notchProperty.isNotchEnable());
                // The height is only sent when a notch is enabled. It goes to OnNotchHeightChange
                // as a decimal string, so a height of 80 arrives as "80".
                if (notchProperty.isNotchEnable()){
                    LogUtils.Log(notchProperty.toString());
                    AndroidSDKCallBack.onResultCallback("OnNotchHeightChange",String.valueOf(notchProperty.getNotchHeight()));
                }
            }
        });
    }

    public void ShowMessage(final String str) {
        // Posting to the UI thread lets callers invoke this from any thread.
        this.runOnUiThread(() -> Toast.makeText(this, str, Toast.LENGTH_SHORT).show());
    }

    public void ShowDialog(final String title, final String msg,
                           final String okTxt, final String okEvent,
                           final String cancelTxt, final String cancelEvent) {
        this.runOnUiThread(() -> {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(msg);
            // The OK button always forwards okEvent. A null okEvent is dropped by
            // onSendNativeMessage, so that tap reports nothing.
            dialogBuilder.setPositiveButton(okTxt,
                    (dialog, i) -> AndroidSDKCallBack.onSendNativeMessage(okEvent));

            // The second button is only added when cancelTxt is non-null. It is a neutral button.
            // Dismissing the dialog with back or an outside touch sends no event, because no
            // cancel listener is set.
            if (cancelTxt != null) {
                dialogBuilder.setCancelable(true);
                dialogBuilder.setNeutralButton(cancelTxt,
                        (dialog, i) -> AndroidSDKCallBack.onSendNativeMessage(cancelEvent));
            }
            dialogBuilder.show();
        });
    }

    /**
     * 判断设备是否是模拟器
     * @return 是否是模拟器
     */
    public boolean IsSimulator() {
        try {
            // Known emulator markers in the Build fields are checked first. Any single match
            // returns true without running the slower checks below.
            boolean checkFlag = Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.toLowerCase().contains("vbox")
                    || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT);
            if (checkFlag) {
                //先排除已知模拟器特征
                return true;
            }
            //判断是否是Android模拟器
            String operatorName = "";
            TelephonyManager tm = (TelephonyManager) this.getSystemService(
                    Context.TELEPHONY_SERVICE);
            // A missing telephony manager or a null operator name leaves the empty string, which
            // never equals "android".
            if (tm != null) {
                String name = tm.getNetworkOperatorName();
                if (name != null) {
                    operatorName = name;
                }
            }
            //返回“Android”即可判定为模拟器
            checkFlag = operatorName.equalsIgnoreCase("android");
            if (checkFlag) {
                return true;
            }
            //根据是否能接收到内容来判断是否存在虚拟拨号应用程序
            Intent intent = new Intent();
            intent.setData(Uri.parse("tel:" + "123456"));
            intent.setAction(Intent.ACTION_DIAL);
            // If no activity can handle a dial intent, the device is counted as an emulator.
            checkFlag = intent.resolveActivity(getPackageManager()) == null;
            if (checkFlag) {
                return true;
            }
            //判断cpu是否是intel或amd
            String cpuInfo = ReadCpuInfo();
            // cpuInfo is already lowercased, so the matches ignore case. An empty result from a
            // failed read gives false.
            checkFlag = cpuInfo.contains("intel") || cpuInfo.contains("amd");
            return checkFlag;
        } catch (Exception e) {
            // Any exception thrown by the checks above makes the method return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Cache for ReadCpuInfo. Once hasReadCpu is true, the stored text is returned without starting
     * another process.
     */
    private boolean hasReadCpu = false;
    private String cpuInfo = "";

    public String ReadCpuInfo() {
        if (hasReadCpu) {
            return cpuInfo;
        }
        String result = "";
        try {
            // Runs cat as a child process and reads its standard output as UTF-8.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuilder sb = new StringBuilder();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(),
                            "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                // Lines are joined without separators, so line boundaries are lost in the result.
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
            Log.e("GameActivity", "readCpuInfo " + ex.toString());
        }
        // Set after the try block, so a failed read also caches the empty string and is never
        // retried.
        hasReadCpu = true;
        cpuInfo = result;
        return result;
    }
}

/*
 * Returns the manufacturer name reported by android.os.Build.
 */
package com.lanreza.common.notchlib.utils;

import android.os.Build;

public final class DeviceUtils {

    /**
     * 获取手机厂商
     *
     * @return 厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}

/*
 * Reads a platform system property by calling the hidden android.os.SystemProperties.get(String)
 * through reflection.
 */
package com.lanreza.common.notchlib.utils;

import com.lanreza.common.utils.LogUtils;

import java.lang.reflect.Method;

/**
 * 查看系统属性
 */
public class SystemProperties {
    public static String get(String key) {
        String ret = "";
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get",
                    String.class);
            // The receiver is null because get is static.
            ret = (String) getMethod.invoke(null,
                    key);
        } catch (Exception e) {
            // On any failure the error is logged and the empty string is returned, so callers
            // cannot tell a failure from an unset property.
            LogUtils.e("get SystemProperties error: " + e.getMessage());
        }
        return ret;
    }
}

/*
 * Compares Build.MANUFACTURER with fixed vendor names, ignoring case, so a null manufacturer gives
 * false.
 */
package com.ks.fkqq.utils.lh;

import android.os.Build;

/**
 * Tells the device's vendor from its manufacturer.
 */
public class RomUtils {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

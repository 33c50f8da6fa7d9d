/*
 * Uses APIs that are not in the public SDK, through reflection, to let a window draw into the
 * notch and to read whether the device reports a notch. Every exception is caught and logged under
 * the tag test, so on other devices the call has no effect or returns false.
 */
package com.ks.fkqq.utils.lh;

import android.content.Context;
import android.util.Log;
import android.view.Window;

import java.lang.reflect.Method;

/**
 * Xiaomi notch helpers by reflection, like HwNotchUtils; they never throw.
 */
public class XiaomiNotchUtils {
    // FLAG_NOTCH_SUPPORT | FLAG_NOTCH_PORTRAIT | FLAG_NOTCH_LANDSCAPE
    private static final int FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    /**
     * 使得可在有刘海的手机中使用刘海区域
     * @param window
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        try {
            // getMethod sees only public methods, so where Window has no addExtraFlags the lookup
            // throws and the catch below logs it.
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(window, FLAG_NOTCH);
        } catch (Exception e) {
            Log.e("test", "xiaomi add notch screen flag api error");
        }
    }

    /**
     * 检测是否是刘海屏：系统属性 ro.miui.notch 为 1
     * @param context
     * @return
     */
    public static boolean hasNotch(Context context) {
        try {
            Class<?> cls = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method getInt = cls.getMethod("getInt", String.class, int.class);
            // An unset property yields the default 0, which gives false.
            return (Integer) getInt.invoke(cls, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            Log.e("test", "hasNotch Exception");
            return false;
        }
    }
}

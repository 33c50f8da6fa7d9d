/*
 * Calls vendor display APIs through reflection, so it still runs on devices that lack them. One
 * method adds a flag that lets a window draw into the notch area; the other asks whether the
 * screen has a notch. On any lookup or call failure, each method logs under the tag "test" and
 * carries on, leaving the window as it was or returning false.
 */
package com.ks.fkqq.utils.lh;

import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HwNotchUtils {
    /** The vendor's flag that lets a full-screen window use the notch area. */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    /**
     * 使得可在有刘海的手机中使用刘海区域，效果类似全面屏
     * @param window
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        // A null window returns at once, before getAttributes could throw.
        if (window == null) {
            return;
        }

        // The vendor wrapper is built around this LayoutParams object, and the flag is added
        // through that wrapper.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            // The class is looked up by name at run time; on devices without it this throws
            // ClassNotFoundException, which is caught below.
            Class cls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con=cls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj=con.newInstance(layoutParams);
            Method method =cls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj,FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hw add notch screen flag api error");//不支持
        } catch (NoSuchMethodException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (Exception e) {
            Log.e("test", "other Exception");
        }
    }

    /**
     * 检测是否是刘海屏
     * @param context
     * @return
     */
    public static boolean hasNotch(Context context) {
        // Starts as false, so any failure below returns false.
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // The class is loaded through the context's own class loader.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is called as a static method, so invoke ignores the receiver passed
            // in; the result is unboxed to a boolean.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        }catch (ClassNotFoundException e){
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            // Returning from finally makes ret the result on every path, and it also discards any
            // Throwable not caught above.
            return ret;
        }
    }
}

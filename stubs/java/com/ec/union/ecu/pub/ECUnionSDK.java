package com.ec.union.ecu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.model.UserInfo;

/**
 * Stand-in for the ad and sign-in SDK's entry point: no network; lifecycle calls do nothing,
 * login signs in a guest and quit asks in a plain dialog.
 */
public class ECUnionSDK {

    public static String getChannelId() {
        return "standin";
    }

    public static void login(Activity activity, IECELoginResultListener listener) {
        listener.onSuccess(new UserInfo("guest", "Guest"));
    }

    public static void quit(Activity activity, final IECQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }

    public static void attachBaseContext(Context context) {}

    public static void onApplicationCreate(Application application) {}

    public static void onApplicationConfigurationChanged(Application application, Configuration newConfig) {}

    public static void onApplicationTerminate(Application application) {}

    public static void onApplicationLowMemory(Application application) {}

    public static void onMainActivityCreate(Activity activity) {}

    public static void onStart(Activity activity) {}

    public static void onRestart(Activity activity) {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static void onStop(Activity activity) {}

    public static void onDestroy(Activity activity) {}

    public static void onNewIntent(Activity activity, Intent intent) {}

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {}

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {}
}

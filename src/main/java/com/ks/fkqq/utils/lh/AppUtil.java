/*
 * Looks up the package info of the context's own package with flags 0 and returns its version
 * name; a failure prints its stack trace.
 */
package com.ks.fkqq.utils.lh;

import android.content.Context;

public class AppUtil {

    /**
     * The app's version name from the package manager, or null when it can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

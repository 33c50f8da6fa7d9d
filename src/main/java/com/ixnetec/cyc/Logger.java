/*
 * Logs messages at error level under one fixed tag; DEBUG is a constant true, so every call logs.
 */
package com.ixnetec.cyc;

import android.util.Log;

public class Logger {
    private static final String TAG = "XSBB";
    private static final boolean DEBUG = true;

    static public void log(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }
}

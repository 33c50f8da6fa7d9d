/*
 * Application class that loads a native library when the class loads and forwards each lifecycle
 * callback to ECUnionSDK. In attachBaseContext and onCreate, a native method runs after the super
 * call and before the SDK hook, so the native side gets the context first.
 */
package com.ixnetec.cyc;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ec.union.ecu.pub.ECUnionSDK;

public class GameApp extends Application {
    static {
        System.loadLibrary("FirebaseCppBase");
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        d(base);
        ECUnionSDK.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        a(this);
        ECUnionSDK.onApplicationCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ECUnionSDK.onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ECUnionSDK.onApplicationTerminate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ECUnionSDK.onApplicationLowMemory(this);
    }

    // Names are bound by the native library
    private native void a(Application application);

    private native void d(Context base);
}

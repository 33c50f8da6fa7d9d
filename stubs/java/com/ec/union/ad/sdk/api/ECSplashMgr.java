package com.ec.union.ad.sdk.api;

import android.content.Intent;

import com.ec.union.ad.sdk.platform.IECAdListener;

/**
 * Stand-in for the ad SDK's splash manager: the splash shows and is dismissed at once, then the
 * entry activity starts and the splash finishes.
 */
public class ECSplashMgr {
    private static final ECSplashMgr INSTANCE = new ECSplashMgr();

    ECSplashActivity activity;
    private IECAdListener listener;
    private String entryClsNm;

    public static ECSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IECAdListener listener) {
        this.listener = listener;
    }

    public void setSplashEntryClsNm(String clsNm) {
        entryClsNm = clsNm;
    }

    public void showSplash(String id) {
        listener.onAdShow();
        listener.onAdDismissed();
        activity.startActivity(new Intent().setClassName(activity, entryClsNm));
        activity.finish();
    }
}

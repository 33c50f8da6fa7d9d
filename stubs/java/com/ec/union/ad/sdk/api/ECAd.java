package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

/**
 * Stand-in for the ad SDK's ad unit: no network. Loading makes the unit ready; a full-screen ad
 * plays its callbacks on the main thread right after showAd, a banner or feed shows as a plain
 * coloured placeholder over the activity.
 */
public class ECAd {
    private static boolean noFill;

    private final Activity activity;
    private final IECAdListener listener;
    private final ECAdType type;
    private boolean ready;
    private boolean visible = true;
    private TextView placeholder;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    /** Makes every later load fail as if no ad were served; only a test sets it. */
    public static void setNoFill(boolean on) {
        noFill = on;
    }

    public void loadAd(String id) {
        if (noFill) {
            ready = false;
            listener.onAdFailed(new ECAdError(-1, "no fill"));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    /** Loads first when the unit isn't ready. */
    public void showAd(String id) {
        if (!ready) {
            loadAd(id);
        }
        if (!ready) {
            return;
        }
        if (type == ECAdType.BANNER || type == ECAdType.FEED) {
            if (placeholder == null) {
                boolean banner = type == ECAdType.BANNER;
                placeholder = new TextView(activity);
                placeholder.setText(banner ? "banner" : "feed");
                placeholder.setTextColor(Color.WHITE);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setBackgroundColor(banner ? Color.rgb(21, 67, 150) : Color.rgb(27, 110, 52));
                activity.addContentView(placeholder, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, banner ? 150 : 400,
                        banner ? Gravity.BOTTOM : Gravity.CENTER));
            }
            setVisibility(visible);
            listener.onAdShow();
            return;
        }
        ready = false;
        // A full-screen ad plays after the call returns, as on a device.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            if (type == ECAdType.REWARDVIDEO) {
                listener.onAdReward();
            }
            listener.onAdDismissed();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean isShow) {
        visible = isShow;
        if (placeholder != null) {
            placeholder.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void onStart() {}

    public void onRestart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onNewIntent(Intent intent) {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onConfigurationChanged(Configuration newConfig) {}
}

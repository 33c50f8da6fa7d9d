/*
 * Drives the game activity under Robolectric the way the native game would: it sends short command
 * strings to onJniCall and then checks the toasts, log lines, placeholder views and dialogs that
 * the stub ad and sign-in units produce. setUp points the app at a local control server whose
 * answer switches the reward-video control on, and it zeroes the activity's static throttle times.
 * Commands that post work are followed by idling the main looper, so the posted callbacks run
 * before the asserts.
 */
package com.ixnetec.cyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ec.union.ad.sdk.api.ECAd;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import gctl.ControlServer;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ControlServer server;

    @Before
    public void setUp() throws Exception {
        File control = tmp.newFile();
        // j02 true switches the rvad control on (GctTest shows that false gives false,0,0), and
        // the touch test needs it on.
        Files.writeString(control.toPath(), "{\"data\":{\"params\":{\"rvad\":{\"j02\":true,\"j04\":0,\"j05\":1}}}}");
        server = new ControlServer(control);
        // Set before launching so that the app's control request reaches this server and not
        // another one.
        System.setProperty("gctl.url", server.url());
        // Each test is a new process to the game: its throttle times start unset.
        for (String name : new String[]{"mFullVideoTime", "mRewardVideoTime"}) {
            Field time = GameMainActivity.class.getDeclaredField(name);
            time.setAccessible(true);
            // The fields are static longs, so setLong takes a null target; if a field is renamed
            // or made non-static, setUp throws.
            time.setLong(null, 0);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Compares each captured message for exact equality and ignores tag and level, so a message
     * with extra text does not count.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(msg));
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper without moving the clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the ad's TextView by its text among the direct children of the content frame, where
     * addContentView places it beside the UnityPlayer.
     */
    private static View placeholder(GameMainActivity game, String word) {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && word.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no " + word + " placeholder");
    }

    @Test
    public void launcherEndsInTheGameWithAdsLoaded() throws Exception {
        GameMainActivity game = Start.launch().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        // Child 0 is the UnityPlayer that the activity sets as content; ad placeholders are added
        // after it.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // A line counts only when the whole message matches, so these strings must equal the app's
        // log calls exactly, spacing included.
        for (String line : new String[]{"d: base context attached", "a: application created",
                "rb: activity registered", "rewardVideo onAdReady", "fullVideo onAdReady"}) {
            assertTrue(line, logged(line));
        }
    }

    @Test
    public void loginSucceeds() throws Exception {
        Start.launch();
        // The trailing space belongs to the expected message; the stub login calls onSuccess
        // synchronously, so no idle is needed.
        assertTrue(logged("login onSuccess "));
    }

    @Test
    public void rewardVideoRewardsOnceWithinThreeSeconds() throws Exception {
        GameMainActivity game = Start.launch().get();
        // The reward callbacks are posted, so idle runs them before the toast is read.
        game.onJniCall("srv");
        idle();
        assertEquals("奖励发放", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("rvcb: reward granted"));
        // A second srv right away falls inside the three-second throttle, so the toast count stays
        // at one.
        game.onJniCall("srv");
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void rewardVideoWithoutFillTellsTheGame() throws Exception {
        // noFill is static and outlives the test, which is why finally resets it.
        ECAd.setNoFill(true);
        try {
            GameMainActivity game = Start.launch().get();
            // Any toasts shown during launch become the baseline, so exactly one new toast is
            // expected.
            int shown = ShadowToast.shownToastCount();
            game.onJniCall("srv");
            idle();
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
            assertTrue(logged("rvfcb: no reward"));
        } finally {
            ECAd.setNoFill(false);
        }
    }

    @Test
    public void bannerAndFeedShowAndHide() throws Exception {
        GameMainActivity game = Start.launch().get();
        // sba and sfe show the banner and feed; hba and hfe hide them.
        game.onJniCall("sba");
        game.onJniCall("sfe");
        idle();
        assertEquals(View.VISIBLE, placeholder(game, "banner").getVisibility());
        assertEquals(View.VISIBLE, placeholder(game, "feed").getVisibility());
        game.onJniCall("hba");
        game.onJniCall("hfe");
        idle();
        // Hiding sets the placeholder to GONE instead of removing it, so the lookup still finds
        // it.
        assertEquals(View.GONE, placeholder(game, "banner").getVisibility());
        assertEquals(View.GONE, placeholder(game, "feed").getVisibility());
    }

    @Test
    public void interstitialsWaitThreeHundredMillisAndFullVideoShows() throws Exception {
        GameMainActivity game = Start.launch().get();
        game.onJniCall("sit");
        game.onJniCall("sit2");
        game.onJniCall("sfv");
        // The full video plays on this idle while both interstitials stay queued.
        idle();
        assertTrue(logged("fullVideo onAdShow"));
        assertFalse(logged("interstitial onAdShow"));
        // Moves the fake clock forward 300 ms, which runs the delayed interstitial posts that idle
        // left behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(logged("interstitial onAdShow"));
        assertTrue(logged("interstitial onAdShow2"));
    }

    @Test
    public void backAsksToQuitAndOtherKeysGoToTheGame() throws Exception {
        GameMainActivity game = Start.launch().get();
        // true means the activity consumed back, and the dialog that opens is the latest
        // AlertDialog.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        // Cancel leads to onCancel, which must close the dialog and leave the activity running.
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(quit.isShowing());
        assertFalse(game.isFinishing());
        // Any other key goes to the game, and the stub player reports it as handled.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void lifecycleReachesTheAdUnits() throws Exception {
        ActivityController<GameMainActivity> controller = Start.launch();
        // Passes through every lifecycle step the activity forwards; the test passes when none of
        // them throws and destroy completes.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().start().resume()
                .newIntent(new Intent()).pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void touchShowsTheRewardVideoWhenTheGameAllowsIt() throws Exception {
        GameMainActivity game = Start.launch().get();
        Field isStart = GameMainActivity.class.getDeclaredField("isStart");
        isStart.setAccessible(true);
        // Polls up to 100 times at 50 ms each, about 5 s in all, and stops as soon as isStart is
        // set.
        for (int i = 0; i < 100 && !isStart.getBoolean(game); i++) {
            Thread.sleep(50); // the control answer comes on its own thread
        }
        // yyx followed by nyx leaves touches unable to show the reward video, as the zero toast
        // count below checks.
        game.onJniCall("yyx");
        game.onJniCall("nyx");
        idle();
        touch(game);
        assertEquals(0, ShadowToast.shownToastCount());
        // yyx alone allows it again, so the next touch shows one rewarded video.
        game.onJniCall("yyx");
        idle();
        touch(game);
        assertEquals("奖励发放", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100); // past the reward video's 3 s throttle: only the count of shows stops it
        touch(game);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static void touch(GameMainActivity game) {
        // Down time and event time are both now, at (50, 50) with no meta state; only ACTION_DOWN
        // is sent, with no UP.
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        idle();
    }
}

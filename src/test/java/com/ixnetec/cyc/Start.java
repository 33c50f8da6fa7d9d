/*
 * Holds launch, which the other tests reuse to reach the game activity the way a device would, and
 * run, a session driven by hand that reads its control file from -Dgctl.file, falling back to a
 * default file, and its commands from -Dcmds.
 */
package com.ixnetec.cyc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import gctl.ControlServer;

/**
 * The app's start, under Robolectric as its Android host (README: mvn test -Dtest=Start). It
 * starts the stand-in control server, launches the manifest's launcher activity and the activity
 * that it hands over to, then plays the native game's part: the commands in -Dcmds=a,b (each of
 * them once when none are named) go through JniBridge.onJniCall.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The order run uses when -Dcmds is empty or absent.
     */
    static final String[] COMMANDS = {"sfv", "srv", "sit", "sit2", "sba", "hba", "sfe", "hfe", "yyx", "nyx"};

    /** As the device does: the launcher activity, then the activity that it starts. */
    @SuppressWarnings("unchecked")
    static ActivityController<GameMainActivity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest, so a change of launcher activity needs no edit
        // here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume; Robolectric records the splash's startActivity
        // instead of opening the activity.
        Activity splash = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // If the splash started nothing this is null, and activityClass then throws a
        // NullPointerException.
        intent = shadowOf(splash).getNextStartedActivity();
        // The cast goes through a wildcard because the class is known only at run time; a
        // different class fails only when get() is used as GameMainActivity.
        return (ActivityController<GameMainActivity>) (ActivityController<?>) Robolectric.buildActivity(activityClass(intent), intent).setup();
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    @Test
    public void run() throws Exception {
        ControlServer server = new ControlServer(new File(System.getProperty("gctl.file", "stubs/java/gctl/control.json")));
        System.setProperty("gctl.url", server.url());
        GameMainActivity game = launch().get();
        Thread.sleep(1000); // lets the control request answer
        String cmds = System.getProperty("cmds", "");
        for (String cmd : cmds.isEmpty() ? COMMANDS : cmds.split(",")) {
            game.onJniCall(cmd);
            // One second of fake time per command lets delayed posts, such as the 300 ms
            // interstitials, run before the next command.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        server.stop();
    }
}

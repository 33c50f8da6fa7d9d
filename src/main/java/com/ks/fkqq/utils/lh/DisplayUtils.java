/*
 * Puts an activity into full-screen mode by hiding the title bar, status bar and navigation bar.
 */
package com.ks.fkqq.utils.lh;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public class DisplayUtils {

    public static void openFullScreenModel(Activity activity) {
        try {
            // Android throws if requestWindowFeature runs after the content is set; the catch
            // below swallows that, and the flag changes are skipped.
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
            // The flags are ORed into the current visibility, so bits already set on the decor
            // view stay set.
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

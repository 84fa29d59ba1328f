/*
 * Holds a static helper that the reader screens call to go full screen.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.view.WindowManager;

public class config {

    /**
     * Shows the activity full screen, without the status bar. Called before super.onCreate.
     */
    public static void hidestatusBar(Activity activity) {
        // The flag serves as both the value and the mask, so only that one window flag changes.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

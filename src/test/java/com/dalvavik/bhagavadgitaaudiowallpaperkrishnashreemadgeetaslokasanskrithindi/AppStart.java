/*
 * Prints what the app shows after its splash screen instead of asserting anything. It builds
 * splash_activity, advances the main looper's clock 3 seconds so the delayed launch runs, then
 * builds the activity from the intent the splash started.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: launches splash_activity, lets its 3-second delay
 * pass and prints the screen it lands on with its rows. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(splash_activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Consumes the start that the splash recorded.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Built from the captured intent, so the screen sees the same extras the splash sent.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + screen.getSimpleName() + " (splash finished: " + splash.isFinishing() + ")");
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // getChildCount counts only the rows laid out on screen, not every adapter item.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println("  row " + i + ": " + ((TextView) row.findViewById(R.id.title)).getText());
        }
    }
}

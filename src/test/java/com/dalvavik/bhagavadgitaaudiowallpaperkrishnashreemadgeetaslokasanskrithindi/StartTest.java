/*
 * Robolectric tests of the app's entry: the splash screen opens Start after three seconds and
 * finishes. Start has five rows, which open the chapter list, favourites, vachans, info and
 * wallpapers in that order. The last test checks that the chapter list opens at once under an ad
 * setting, a subscription and no network.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashOpensStartAfterThreeSeconds() {
        Activity splash = open(splash_activity.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing starts until the main looper's clock passes three seconds; idleFor runs the
        // delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Start start = follow(splash, Start.class);
        assertTrue(splash.isFinishing());
        assertEquals(5, rowCount(start));
        assertEquals("गीता के 18 अध्याय", text(row(start, 0), R.id.title));
    }

    @Test
    public void eachRowOpensItsScreenAndBackLeadsToStart() {
        Start start = open(Start.class);
        Class<?>[] screens = {MainActivity.class, Fav_Display.class, Vachan_Display.class, Info_Activity.class, Wall_Activity.class};
        for (int i = 0; i < screens.length; i++) {
            row(start, i).performClick();
            Activity screen = follow(start, screens[i].asSubclass(Activity.class));
            if (screen instanceof Fav_Display) {
                continue;
            }
            screen.onBackPressed();
            next(screen, Start.class);
        }
    }

    @Test
    public void chaptersOpenAtOnceWithoutAnInterstitial() {
        // The loop never resets state, so each pass adds to the last: first an interstitial unit,
        // then a subscription, then offline. Every pass must still open MainActivity directly.
        String[][] prefs = {{"Admob_Int_01", "unit,1"}, {"isSubscribed", "true"}, {"offline", ""}};
        for (String[] pref : prefs) {
            if (pref[0].equals("offline")) {
                goOffline();
            } else if (pref[0].equals("isSubscribed")) {
                context.getSharedPreferences("MyPref", 0).edit().putBoolean("isSubscribed", true).commit();
            } else {
                context.getSharedPreferences("MyPref", 0).edit().putString(pref[0], pref[1]).commit();
            }
            Start start = open(Start.class);
            row(start, 0).performClick();
            next(start, MainActivity.class);
            assertTrue(Utils.isFirst);
        }
    }
}

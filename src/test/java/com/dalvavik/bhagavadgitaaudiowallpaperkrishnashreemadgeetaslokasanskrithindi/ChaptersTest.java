/*
 * Tests the chapters list, its ad area and a chapter's shlok list against the shipped database.
 * The counts and titles come from gita.db, and the ad checks follow the subscription flag, the
 * banner config and connectivity.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChaptersTest extends AppTest {

    @Test
    public void listsTheEighteenChaptersAndBackLeadsToStart() {
        MainActivity main = fromStart(0, MainActivity.class);
        assertEquals(18, rowCount(main));
        View chapter2 = row(main, 1);
        assertEquals("सांख्ययोग", text(chapter2, R.id.title));
        // Row 1 is chapter 2: positions start at 0 while chapter numbers start at 1.
        assertEquals("2", text(chapter2, R.id.txt_no));
        assertEquals("श्लोक 72", text(chapter2, R.id.txt_shlok));
        assertEquals("मोक्षसंन्यासयोग", text(row(main, 17), R.id.title));
        // Online and not subscribed: the banner is asked for, its load fails and the ad area goes.
        assertNotNull(main.mAdView);
        assertEquals(View.GONE, main.findViewById(R.id.adaptiveMain).getVisibility());

        // Back is expected to start Start, not only to finish MainActivity.
        main.findViewById(R.id.back).performClick();
        next(main, Start.class);
    }

    @Test
    public void adAreaHidesWithoutABannerWhenSubscribedOffOrOffline() {
        // The second part, "1", is the flag that turns the banner off.
        context.getSharedPreferences("MyPref", 0).edit().putString("Admob_Ban_02", "unit,1").commit();
        MainActivity bannerOff = open(MainActivity.class);
        assertNotNull(bannerOff.mAdView);
        assertEquals(View.GONE, bannerOff.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, bannerOff.findViewById(R.id.adaptiveMain).getVisibility());

        // Preferences written here still hold for the later opens in this test, so the offline
        // case also runs subscribed.
        context.getSharedPreferences("MyPref", 0).edit().putBoolean("isSubscribed", true).commit();
        MainActivity subscribed = open(MainActivity.class);
        assertNull(subscribed.mAdView);
        assertEquals(View.GONE, subscribed.findViewById(R.id.adaptiveMain).getVisibility());
        assertEquals(18, rowCount(subscribed));

        goOffline();
        MainActivity offline = open(MainActivity.class);
        assertNull(offline.mAdView);
        assertEquals(View.GONE, offline.findViewById(R.id.adSpace).getVisibility());
        assertEquals(18, rowCount(offline));
    }

    @Test
    public void shlokListShowsTheChapterAndUpClosesIt() {
        // catagoryType is a String extra, the form that second_activity's list button sends.
        first_activity list = open(first_activity.class, new Intent(context, first_activity.class).putExtra("catagoryType", "2"));
        assertTrue(text(list.getWindow().getDecorView(), R.id.app_title).endsWith("~सांख्ययोग"));
        assertEquals(71, rowCount(list));
        assertEquals("1. अध्याय 2, श्लोक 1 का अर्थ", text(row(list, 0), R.id.title));
        // The home item stands for the action bar's up arrow.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }
}

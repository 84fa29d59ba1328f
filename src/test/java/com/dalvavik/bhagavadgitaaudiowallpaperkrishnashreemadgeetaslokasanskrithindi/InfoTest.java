/*
 * Robolectric test of the info screen, reached from row 3 of the start list (the index StartTest
 * pairs with Info_Activity). It checks three things: the text view shows the activity's
 * descriptionText, share sends text ending in the Play Store link for this package, and feedback
 * starts an ACTION_SEND email with one fixed address and a Hindi subject.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoTest extends AppTest {

    @Test
    public void showsItsTextAndSharesTheStoreLinkAndAsksForFeedback() {
        Info_Activity info = fromStart(3, Info_Activity.class);
        assertEquals(info.descriptionText, text(info.getWindow().getDecorView(), R.id.txt_cont));

        info.findViewById(R.id.share).performClick();
        assertTrue(sharedText(info).endsWith("https://play.google.com/store/apps/details?id=" + info.getPackageName()));

        info.findViewById(R.id.fedd).performClick();
        Intent email = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"feedback@app-maker.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("भगवद् गीता Give Your Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}

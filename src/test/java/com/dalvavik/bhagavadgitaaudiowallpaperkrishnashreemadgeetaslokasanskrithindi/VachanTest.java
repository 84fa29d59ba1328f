/*
 * Robolectric tests of Vachan_Display, a five-page ViewPager of sayings with arrow, copy, share
 * and quiz buttons. Paging stops at both ends. Copy and share take the title and body of the page
 * on screen. The quiz asks in a dialog before it starts an ACTION_VIEW intent. The page reached is
 * restored when the screen opens again.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VachanTest extends AppTest {

    @Test
    public void nextAndPreviousMoveAndStopAtTheEnds() {
        Vachan_Display vachans = fromStart(2, Vachan_Display.class);
        ViewPager pager = pager(vachans);
        // The arrow's right edge, offset by its parent's left, must not pass the display width.
        assertTrue("> lies past the screen's right edge", ((View) vachans.findViewById(R.id.foreward_img).getParent()).getLeft() + vachans.findViewById(R.id.foreward_img).getRight() <= context.getResources().getDisplayMetrics().widthPixels);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Back on page 0 stays at 0, and seven forwards over five pages stop at the last page, 4.
        vachans.findViewById(R.id.backward_img).performClick();
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < 7; i++) {
            vachans.findViewById(R.id.foreward_img).performClick();
        }
        assertEquals(4, pager.getCurrentItem());
        vachans.findViewById(R.id.backward_img).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void copyAndShareCarryTheVachanOnScreenAsPlainText() {
        Vachan_Display vachans = open(Vachan_Display.class);
        // One forward shows vachan 2, so copy puts its title, a blank line and its body on the
        // clipboard.
        vachans.findViewById(R.id.foreward_img).performClick();
        vachans.findViewById(R.id.download_img).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("वचन 2\n\nगीता का वचन 2", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());

        vachans.findViewById(R.id.shareImg).performClick();
        String shared = sharedText(vachans);
        // The shared text holds the app link, then the title between double bars, then the body.
        assertTrue(shared, shared.contains("id=" + context.getPackageName() + "\n|| वचन 2 ||\nवचन 2"));
    }

    @Test
    public void quizAsksBeforeLeaving() {
        Vachan_Display vachans = open(Vachan_Display.class);
        vachans.findViewById(R.id.quizImg).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the dialog's positive button starts an activity.
        assertNull(shadowOf(vachans).getNextStartedActivity());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(vachans).getNextStartedActivity().getAction());
    }

    @Test
    public void theLastPageIsRememberedWhenReopened() {
        ActivityController<Vachan_Display> first = start(Vachan_Display.class, new Intent(context, Vachan_Display.class));
        first.get().findViewById(R.id.foreward_img).performClick();
        first.get().findViewById(R.id.foreward_img).performClick();
        // Two forwards reach page 2, and a fresh instance opens on it after the full teardown.
        first.pause().stop().destroy();
        assertEquals(2, pager(open(Vachan_Display.class)).getCurrentItem());
    }
}

/*
 * Robolectric tests of Wall_Activity, a ten-image ViewPager whose arrows keep the currentIndex
 * field in step with the pager and stop at both ends. Save writes a JPEG into external Downloads,
 * and share sends a content URI under the package's .provider authority. A two-choice dialog sets
 * the home or lock wallpaper on a background thread, which waitFor polls for. A confirmation on
 * txt_wall sets the splash2 resource as the wallpaper and shows a toast.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WallTest extends AppTest {

    @Test
    public void arrowsPageThroughTheTenImagesAndStopAtTheEnds() {
        Wall_Activity wall = fromStart(4, Wall_Activity.class);
        ViewPager pager = pager(wall);
        assertEquals(10, pager.getAdapter().getCount());
        wall.findViewById(R.id.backward_img).performClick();
        // Back on image 0 leaves the index at 0; twelve forwards over ten images stop at 9.
        assertEquals(0, wall.currentIndex);
        for (int i = 0; i < 12; i++) {
            wall.findViewById(R.id.foreward_img).performClick();
        }
        assertEquals(9, wall.currentIndex);
        assertEquals(9, pager.getCurrentItem());
        wall.findViewById(R.id.backward_img).performClick();
        assertEquals(8, pager.getCurrentItem());
    }

    @Test
    public void theScreenStaysOpenWhenInterstitialsAreOff() {
        // An interstitial setting is stored, but AdView and InterstitialAd here report every load
        // as failed. So the screen must stay open, start nothing, and go back to Start.
        context.getSharedPreferences("MyPref", 0).edit().putString("Admob_Int_06", "ca-app-pub-0000000000000000/0000000000,1,60000").commit();
        Wall_Activity wall = fromStart(4, Wall_Activity.class);
        assertFalse(wall.isFinishing());
        assertNull(shadowOf(wall).getNextStartedActivity());
        wall.onBackPressed();
        next(wall, Start.class);
    }

    @Test
    public void saveWritesAJpegIntoDownloadsAndShareSendsItThroughTheProvider() throws Exception {
        Wall_Activity wall = open(Wall_Activity.class);
        wall.findViewById(R.id.save).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Exactly one file, named Wall, then digits, then .jpg; 0xFF 0xD8 is the JPEG
        // start-of-image marker.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Wall\\d+\\.jpg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        wall.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(wall).getNextStartedActivity();
        // Share wraps a send intent in a chooser, and the image travels as that intent's
        // EXTRA_STREAM.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals(wall.getPackageName() + ".provider", image.getAuthority());
    }

    @Test
    public void wallDialogAndConfirmationSetTheWallpaper() throws Exception {
        Wall_Activity wall = open(Wall_Activity.class);
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(wall));
        wall.findViewById(R.id.foreward_img).performClick();
        // One forward first, then the wall dialog: tvWallpaper sets the system wallpaper, and on a
        // second opening tvScreenpaper sets the lock screen.
        wall.findViewById(R.id.wall).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWallpaper).performClick();
        waitFor(wallpapers, WallpaperManager.FLAG_SYSTEM);
        wall.findViewById(R.id.wall).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvScreenpaper).performClick();
        waitFor(wallpapers, WallpaperManager.FLAG_LOCK);

        wall.findViewById(R.id.txt_wall).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button sets the splash2 drawable as the wallpaper and reports success by
        // toast.
        assertTrue(WallpaperManager.getInstance(wall).hasResourceWallpaper(R.drawable.splash2));
        assertEquals("Wallpaper successfully changed", ShadowToast.getTextOfLatestToast());
    }

    /** setWall decodes and sets the picture on a thread of its own. */
    private static void waitFor(ShadowWallpaperManager wallpapers, int which) throws InterruptedException {
        // Up to 100 polls 50 ms apart, about five seconds, before the final assert fails.
        for (int i = 0; i < 100 && wallpapers.getBitmap(which) == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(wallpapers.getBitmap(which));
    }
}

/*
 * Tests liking in the reader and the favourites screen built from those likes. Likes go into
 * MyDBHelper's favourite table, which keeps them across the readers and screens opened within one
 * test; the singletons are rebuilt only by the base class's @Before.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FavouritesTest extends AppTest {

    /** Taps like on a shlok in the reader; the button's picture changes to the one returned. */
    private int tapLike(int chapter, int pos) {
        // Each call opens a new reader on the given chapter and page, so likes from earlier calls
        // are read back from the table.
        second_activity reader = open(second_activity.class, new Intent(context, second_activity.class)
                .putExtra("cat_id", chapter).putExtra("page_title", "अध्याय " + chapter).putExtra("pos", pos));
        ImageView like = reader.findViewById(R.id.like);
        int before = shownPicture(like);
        like.performClick();
        assertNotEquals(before, shownPicture(like));
        return shownPicture(like);
    }

    private static int shownPicture(ImageView image) {
        // Robolectric records the resource id a drawable was made from, so pictures compare by
        // that id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likedShloksShowInFavouritesUntilUnliked() {
        // pos is zero-based: page 4 of chapter 2 is shlok 5.
        assertEquals(R.drawable.like_on, tapLike(2, 4));
        assertEquals(R.drawable.like_on, tapLike(3, 0));
        Fav_Display favourites = fromStart(1, Fav_Display.class);
        // The test expects chapter 2's shlok on the first page, following id order.
        assertEquals(2, pager(favourites).getAdapter().getCount());
        assertEquals("||अध्याय 2, श्लोक 5||", Fav_Display.slok_share);
        pager(favourites).setCurrentItem(1);
        assertEquals("||अध्याय 3, श्लोक 1||", Fav_Display.slok_share);
        favourites.findViewById(R.id.share).performClick();
        // The title part is Shlok_table's cat_name for the shlok, not the title of a reader page.
        assertEquals("अध्याय 3~कर्मयोग\n||अध्याय 3, श्लोक 1||\nअध्याय 3, श्लोक 1 का अर्थ", sharedText(favourites));

        // A second tap on the same shlok writes "0", and Fav_Display keeps only rows with
        // is_fav=1.
        assertEquals(R.drawable.like_off, tapLike(2, 4));
        Fav_Display after = fromStart(1, Fav_Display.class);
        assertEquals(1, pager(after).getAdapter().getCount());
        assertEquals("||अध्याय 3, श्लोक 1||", Fav_Display.slok_share);
    }

    @Test
    public void likeCreatesTheMissingRowThenTogglesIt() {
        MyDBHelper.getInstance(context).open();
        // A shlok with no row yet reads as an empty string.
        assertEquals("", MyDBHelper.getLikes(7));
        MyDBHelper.insertLike(7, "1");
        assertEquals("1", MyDBHelper.getLikes(7));
        MyDBHelper.insertLike(7, "0");
        assertEquals("0", MyDBHelper.getLikes(7));
    }

    @Test
    public void withNothingLikedFavouritesSaySoAndShowNoPages() {
        Fav_Display favourites = fromStart(1, Fav_Display.class);
        assertEquals("कोई पसंदीदा श्लोक नहीं", text(favourites.getWindow().getDecorView(), R.id.page_title));
        assertEquals(0, pager(favourites).getAdapter().getCount());
        assertEquals(View.GONE, Fav_Display.seek_vert.getVisibility());
        // With no pages, the share tap starts nothing.
        favourites.findViewById(R.id.share).performClick();
        assertNull(shadowOf(favourites).getNextStartedActivity());
    }
}

/*
 * Robolectric tests of second_activity, the chapter reader, which pages through one chapter's
 * shloks in a ViewPager. It takes the chapter from intent extras or, without them, from static
 * fields of Utils. The page reached is remembered and shown on the chapter list's seek bar, and
 * the reader and the shlok list (first_activity) open each other.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;


import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReaderTest extends AppTest {

    @Test
    public void readsAChapterAndResumesWhereItLeftOff() {
        MainActivity main = fromStart(0, MainActivity.class);
        // Row 1 of the chapter list opens chapter 2, as the first page's share label shows.
        row(main, 1).performClick();
        ActivityController<second_activity> reader = start(second_activity.class, next(main, second_activity.class));
        assertEquals(72, pager(reader.get()).getAdapter().getCount());
        assertEquals(0, pager(reader.get()).getCurrentItem());
        assertEquals("||अध्याय 2, श्लोक 1||", second_activity.slok_share);
        pager(reader.get()).setCurrentItem(4);
        // The full teardown matters here: once the reader is destroyed, a new chapter list shows
        // page 4 on row 1's seek bar, and the reader reopens there.
        reader.pause().stop().destroy();

        MainActivity again = open(MainActivity.class);
        assertEquals(4, ((SeekBar) row(again, 1).findViewById(R.id.seekBar)).getProgress());
        row(again, 1).performClick();
        second_activity resumed = follow(again, second_activity.class);
        assertEquals(4, pager(resumed).getCurrentItem());

        // seek_vert is static, so it holds the bar of the latest reader; page 9 is shlok 10
        // because pages count from 0.
        second_activity.seek_vert.setProgress(9);
        assertEquals(9, pager(resumed).getCurrentItem());
        resumed.findViewById(R.id.share).performClick();
        String shared = sharedText(resumed);
        assertTrue(shared, shared.contains("सांख्ययोग\n||अध्याय 2, श्लोक 10||\nअध्याय 2, श्लोक 10 का अर्थ"));
    }

    @Test
    public void shlokListOpensTheReaderOnTheTappedShlok() {
        second_activity reader = open(second_activity.class, new Intent(context, second_activity.class)
                .putExtra("cat_id", 2).putExtra("page_title", "अध्याय 2~सांख्ययोग").putExtra("pos", 0));
        reader.findViewById(R.id.list).performClick();
        first_activity list = follow(reader, first_activity.class);
        assertEquals(71, rowCount(list));
        row(list, 6).performClick();
        second_activity seventh = follow(list, second_activity.class);
        assertEquals(6, pager(seventh).getCurrentItem());
        assertEquals("||अध्याय 2, श्लोक 7||", second_activity.slok_share);
    }

    @Test
    public void withoutExtrasTheUtilsStaticsChooseTheChapterAndTheSeekBarStaysInIt() {
        // Without extras the reader takes its chapter, title and start page from these statics, so
        // they must be set before it opens.
        Utils.category_id = 3;
        Utils.category_title = "अध्याय 3~कर्मयोग";
        Utils.category_position = 2;
        second_activity reader = open(second_activity.class);
        assertEquals("अध्याय 3~कर्मयोग", text(reader.getWindow().getDecorView(), R.id.page_title));
        assertEquals(43, pager(reader).getAdapter().getCount());
        assertEquals(2, pager(reader).getCurrentItem());

        SeekBar seek = second_activity.seek_vert;
        assertEquals(42, seek.getMax());
        // SeekBar clamps 500 to its max of 42, the last of 43 pages.
        seek.setProgress(500);
        assertEquals(42, pager(reader).getCurrentItem());
        // lay is a static view of the pager adapter; a click on it hides the seek bar, and paging
        // shows the bar again with its progress kept in step.
        MyCreationPagerAdapter.lay.performClick();
        assertEquals(View.GONE, seek.getVisibility());
        pager(reader).setCurrentItem(0);
        assertEquals(0, seek.getProgress());
        assertEquals(View.VISIBLE, seek.getVisibility());
    }
}

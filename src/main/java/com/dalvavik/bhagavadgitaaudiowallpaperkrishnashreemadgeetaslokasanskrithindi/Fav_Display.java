/*
 * Builds the favourites reader. It reads the ids marked is_fav=1 from MyDBHelper's favourite
 * table, looks up each id's title, meaning and shlok in Shlok_table, and hands the three
 * index-aligned lists to the pager setup shared with second_activity. MyDBHelper and
 * DatabaseAccess must both be opened before the loop, because it reads MyDBHelper.m_db and queries
 * through DatabaseAccess. With no likes, the pager gets no pages and the share tap does nothing.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The liked shloks, in the reader's pages, in Shlok_table order.
 */
public class Fav_Display extends AppCompatActivity {

    public static String slok_share;
    public static SeekBar seek_vert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config.hidestatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_activity);
        // second_activity sets this back to false, so the flag reflects whichever reader opened
        // last.
        Utils.isfav_act = true;

        MyDBHelper.getInstance(getApplicationContext()).open();
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        final ArrayList<String> titles = new ArrayList<>(), meanings = new ArrayList<>(), shlokas = new ArrayList<>();
        Cursor liked = MyDBHelper.m_db.rawQuery("SELECT id FROM favourite WHERE is_fav=? ORDER BY id", new String[]{"1"});
        while (liked.moveToNext()) {
            String id = liked.getString(0);
            // Each liked id must have a Shlok_table row, because the first result is taken; the
            // two tables share the same ids.
            titles.add(databaseAccess.getData("SELECT cat_name FROM Shlok_table WHERE id=?", id).get(0));
            meanings.add(databaseAccess.getData("SELECT shlok_desc FROM Shlok_table WHERE id=?", id).get(0));
            shlokas.add(databaseAccess.getData("SELECT shlok FROM Shlok_table WHERE id=?", id).get(0));
        }
        liked.close();

        ((TextView) findViewById(R.id.page_title)).setText(titles.isEmpty() ? "कोई पसंदीदा श्लोक नहीं" : "पसंदीदा श्लोक");
        findViewById(R.id.reader_buttons).setVisibility(View.GONE);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        seek_vert = (SeekBar) findViewById(R.id.seek_vert);
        // The reader always starts on page 0, the lowest liked id.
        second_activity.showPages(viewPager, seek_vert, new MyCreationPagerAdapter(this, meanings, titles, shlokas), 0);
        if (titles.isEmpty()) {
            seek_vert.setVisibility(View.GONE);
        }

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!titles.isEmpty()) {
                    // slok_share is read at tap time, not when the listener is made.
                    int page = viewPager.getCurrentItem();
                    second_activity.share(Fav_Display.this, titles.get(page), slok_share, meanings.get(page));
                }
            }
        });
    }
}

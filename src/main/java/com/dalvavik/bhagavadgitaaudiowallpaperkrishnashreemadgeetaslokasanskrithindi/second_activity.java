/*
 * Runs the chapter reader. onCreate takes the chapter id, title and start page from the intent,
 * falling back to Utils statics. It then loads the chapter's ids, meanings and shlok texts with
 * three queries that share one WHERE and ORDER BY, so index i of each list is the same shlok and
 * the same pager page. The like button shows and toggles the MyDBHelper favourite for the id on
 * screen, and onPause saves the current page under the chapter id. showPages and share are static
 * so that Fav_Display can reuse them.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The chapter reader: one page per shlok of the chapter, a vertical seek bar to move through
 * them, and buttons to like and share the shlok on screen and to list the chapter's shloks.
 */
public class second_activity extends AppCompatActivity {

    public static MediaPlayer mp;
    public static String slok_share;
    public static SeekBar seek_vert;

    int cat_id;
    String page_title;
    ViewPager viewPager;
    ImageView likeButton;
    ArrayList<String> ids, meanings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config.hidestatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_activity);

        // MainActivity's back_main path sets only the Utils statics, so they stand in for the
        // extras.
        Intent intent = getIntent();
        cat_id = intent.getIntExtra("cat_id", Utils.category_id);
        // getStringExtra takes no default value, hence the hasExtra check.
        page_title = intent.hasExtra("page_title") ? intent.getStringExtra("page_title") : Utils.category_title;
        int pos = intent.getIntExtra("pos", Utils.category_position);

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        String chapter = String.valueOf(cat_id);
        String rows = " FROM Shlok_table WHERE primary_id=? ORDER BY secondary_id";
        // DataBaseVachan.getData builds an ArrayList, so the cast holds.
        ids = (ArrayList<String>) databaseAccess.getData("SELECT id" + rows, chapter);
        meanings = (ArrayList<String>) databaseAccess.getData("SELECT shlok_desc" + rows, chapter);
        ArrayList<String> shlokas = (ArrayList<String>) databaseAccess.getData("SELECT shlok" + rows, chapter);

        ((TextView) findViewById(R.id.page_title)).setText(page_title);
        // Marks the chapter reader as the active one, the opposite of what Fav_Display sets.
        Utils.isfav_act = false;
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        seek_vert = (SeekBar) findViewById(R.id.seek_vert);
        // The adapter takes one title per page; here every page gets the chapter title, and the
        // nCopies result is wrapped because that list is immutable.
        showPages(viewPager, seek_vert, new MyCreationPagerAdapter(this, meanings,
                new ArrayList<>(Collections.nCopies(ids.size(), page_title)), shlokas), pos);

        // The static favourites calls need the database opened first.
        MyDBHelper.getInstance(getApplicationContext()).open();
        likeButton = (ImageView) findViewById(R.id.like);
        showLike();
        // Runs beside the listener added by showPages, so each page change also refreshes the like
        // picture.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showLike();
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like: a liked shlok is written "0", anything else "1".
                MyDBHelper.insertLike(currentId(), isLiked() ? "0" : "1");
                showLike();
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(second_activity.this, page_title, slok_share, meanings.get(viewPager.getCurrentItem()));
            }
        });
        findViewById(R.id.list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent list = new Intent(second_activity.this, first_activity.class);
                // Sent as a String, unlike the int cat_id that this screen reads.
                list.putExtra("catagoryType", String.valueOf(cat_id));
                startActivity(list);
            }
        });
    }

    /**
     * The shlok's id in Shlok_table, which is also its key among the favourites.
     */
    private int currentId() {
        // ids hold Shlok_table id values as text, one per page, in page order.
        return Integer.parseInt(ids.get(viewPager.getCurrentItem()));
    }

    private boolean isLiked() {
        // A shlok that was never liked returns an empty string, which counts as not liked.
        return MyDBHelper.getLikes(currentId()).equals("1");
    }

    private void showLike() {
        likeButton.setImageResource(isLiked() ? R.drawable.like_on : R.drawable.like_off);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MainActivity and catagoryadaptor_ofline read the chapter's saved page under its id.
        getSharedPreferences("MyPref", MODE_PRIVATE).edit()
                .putInt(String.valueOf(cat_id), viewPager.getCurrentItem()).commit();
    }

    /**
     * Shows the pages from page pos, with the vertical seek bar joined to the pager: each follows
     * the other, and paging shows the bar again after a tap on a page hid it.
     */
    static void showPages(final ViewPager pager, final SeekBar seek, PagerAdapter adapter, int pos) {
        // Order matters: the adapter must be set before setCurrentItem, and the bar's max and
        // progress are set before its listener, so starting at pos does not echo back into the
        // pager.
        pager.setAdapter(adapter);
        pager.setCurrentItem(pos);
        // With 72 pages the max is 71, so progress equals the page index; zero pages give a max of
        // 0.
        seek.setMax(Math.max(adapter.getCount() - 1, 0));
        seek.setProgress(pos);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so progress set in code also moves the pager; each listener
                // sets the other to the index it already shows, so the echo changes nothing.
                pager.setCurrentItem(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                seek.setProgress(position);
                seek.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends a shlok with its chapter title and its meaning through a chooser.
     */
    static void share(Activity activity, String title, String shlok, String meaning) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // A title T, shlok S and meaning M give the text "T\nS\nM".
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + shlok + "\n" + meaning);
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}

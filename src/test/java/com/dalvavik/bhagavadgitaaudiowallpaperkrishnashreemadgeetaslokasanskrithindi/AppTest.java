/*
 * Base for the screen tests: its helpers build activities with Robolectric, read the intents an
 * activity started, and find rows and pages, so a test can walk from screen to screen as a user
 * would. Every open runs the activity through setup and drains the main looper. Each call to next
 * or sharedText consumes one recorded start. Subclasses inherit the Robolectric runner and the
 * @Before reset.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens as the app joins them: each test opens them through the intents that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    final Context context = RuntimeEnvironment.getApplication();

    /** The app's singletons and flags outlive a test, so each test starts them anew. */
    @Before
    public void freshApp() throws Exception {
        // Each class must keep a static field named instance; clearing it makes the next
        // getInstance build a new object for this test's application.
        for (Class<?> singleton : new Class<?>[]{DatabaseAccess.class, MyDBHelper.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Utils.isfav_act = false;
        // True lets each flagged row show an ad again if one loads.
        Utils.isFirst = Utils.isSecond = Utils.isThird = Utils.isSix = true;
    }

    <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup moves the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(context, screen));
    }

    /** Opens a part of the app as a person does: Start, then a tap on its row. */
    <T extends Activity> T fromStart(int row, Class<T> screen) {
        Start start = open(Start.class);
        row(start, row).performClick();
        // Works when the tap starts the screen at once, which is the case while Start has no
        // interstitial loaded.
        return follow(start, screen);
    }

    /** Opens the screen that from started last, which must be the expected one. */
    <T extends Activity> T follow(Activity from, Class<T> expected) {
        return open(expected, next(from, expected));
    }

    static Intent next(Activity from, Class<?> expected) {
        // Takes the recorded start off the queue, so a second call sees a different one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text that from shared last through a chooser. */
    static String sharedText(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static View row(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Scrolling and then idling lays the row out; findViewHolderForAdapterPosition finds only
        // rows that are laid out.
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.viewpager);
    }

    static int rowCount(Activity activity) {
        // Counts adapter items, including rows that are off screen.
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    void goOffline() {
        // ConnectivityManager then has no active network info to report.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle() {
        // Runs only the tasks that are due now; delayed posts need the clock advanced, as AppStart
        // does.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Lists 18 chapter titles from Shlok_table in a one-column RecyclerView. When the device is online
 * and the user is not subscribed, it also shows an adaptive banner ad whose unit id and on/off
 * flag come from the "MyPref" preferences. start(position) takes a zero-based row index: it pauses
 * the shared players of Start and second_activity, writes the chosen chapter into static Utils
 * fields and opens second_activity. The AdView is created only in loadAds and is then paused,
 * resumed and destroyed with the activity. It stays null when ads are skipped, which the lifecycle
 * methods check.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    TextView titletext;
    private RecyclerView recyclerView;
    private catagoryadaptor_ofline cat_adaptor_ofline;
    ArrayList<String> catagory_title;
    TextView adSpace;
    RelativeLayout adview;
    RelativeLayout act_main;

    DatabaseAccess databaseAccess;

    /**
     * Comma-split preference values filled by loadAds: info holds the interstitial key's fields
     * and admobBanner the banner key's. Both start as empty arrays, not null.
     */
    String[] info = new String[0];
    String[] admobBanner = new String[0];
    AdView mAdView;
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 until the container has been laid out, which is still the case when
        // loadAds runs from onCreate.
        float adWidthPixels = adview.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels become dp, truncated. For example, a 1080 px wide screen at density 2.75 gives
        // 392 dp for the adaptive banner size.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadAds() {
        // Each value holds comma-separated fields: ad unit id, then a flag, and for the
        // interstitial key a third numeric field. For example "unit,0,45000" sets Utils.adTime to
        // 45000. The banner value needs two fields, and the interstitial value needs three when
        // its flag is "0"; otherwise indexing throws into onCreate's catch.
        String keySubInt = prefs.getString("Admob_Int_02", "ca-app-pub-0000000000000000/0000000000,0,60000");
        String keyBanner = prefs.getString("Admob_Ban_02", "ca-app-pub-0000000000000000/1111111111,0");
        info = keySubInt.split(",");
        admobBanner = keyBanner.split(",");

        mAdView = new AdView(getApplicationContext());

        mAdView.setAdUnitId(admobBanner[0]);

        act_main = findViewById(R.id.adaptiveMain);

        adSpace = findViewById(R.id.adSpace);
            // The AdView goes into the container before the flag is checked, so it exists, and
            // takes part in the lifecycle calls, even when the banner is switched off.
            adview = findViewById(R.id.adView);
            adview.removeAllViews();
            adview.addView(mAdView);
        // A banner flag of "1" hides the placeholder text, the container and the outer ad area,
        // and no request is sent.
        if (admobBanner[1].equals("1")) {
            adSpace.setVisibility(View.GONE);
            adview.setVisibility(View.GONE);
            act_main.setVisibility(View.GONE);
        } else {
            loadBanner();
            // Only the failure and success callbacks change the layout; the others just call
            // through to the base class.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure all three ad views are hidden, the same state as a switched-off
                    // banner.
                    adSpace.setVisibility(View.GONE);
                    adview.setVisibility(View.GONE);
                    act_main.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // On success the placeholder text gives way to the loaded banner.
                    adSpace.setVisibility(View.GONE);
                    adview.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        }
        // Utils.adTime is only overwritten when the interstitial flag is "0"; any other flag keeps
        // its current value.
        if (info[1].equals("0")){
            Utils.adTime = Long.parseLong(info[2]);
        }
    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);

        mAdView.loadAd(adRequest);
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null and counts as offline; a network that is still connecting
        // counts as online.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // Saves the "isYadaPlay" reset with commit before Start opens, and passes "isfav" as true.
        prefsEditor.putBoolean("isYadaPlay", false);
        prefsEditor.commit();
        Intent intent = new Intent(MainActivity.this, Start.class);
        intent.putExtra("isfav", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config.hidestatusBar(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_bar_main);

        try {
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            // When offline or subscribed, the placeholder and outer ad area are hidden and loadAds
            // never runs, so mAdView and adview stay null.
            if (isOnline()) {
            if(!prefs.getBoolean("isSubscribed",false)) {
                loadAds();
            }else {
                act_main = findViewById(R.id.adaptiveMain);
                adSpace = findViewById(R.id.adSpace);
                adSpace.setVisibility(View.GONE);
                act_main.setVisibility(View.GONE);
            }
            } else {
                act_main = findViewById(R.id.adaptiveMain);
                adSpace = findViewById(R.id.adSpace);
                adSpace.setVisibility(View.GONE);
                act_main.setVisibility(View.GONE);
            }

            ImageButton imageButton = findViewById(R.id.back);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            titletext = findViewById(R.id.txt_title);

            Typeface typeface = Typeface.createFromAsset(getAssets(), "Ananda Namaste.ttf");
            titletext.setTypeface(typeface);

            // onCreate already runs on the UI thread, so this Runnable runs at once. Any exception
            // in it reaches the catch below, which logs it and leaves the list unbuilt.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    catagory_title = new ArrayList<>();

                    databaseAccess = DatabaseAccess.getInstance(MainActivity.this);
                    databaseAccess.open();

                    // Row i shows the cat_name of primary_id i+1 with secondary_id 1, with
                    // newlines removed. A chapter with no such row makes get(0) throw and stops
                    // the build.
                    for (int i = 0; i < 18; i++) {
                        catagory_title.add(i, databaseAccess.getData("SELECT cat_name FROM Shlok_table where primary_id=" + (i + 1) + " AND secondary_id=1").get(0).replace("\n", ""));
                    }
                    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                    cat_adaptor_ofline = new catagoryadaptor_ofline(MainActivity.this, catagory_title);
                    recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 1));
                    recyclerView.setAdapter(cat_adaptor_ofline);
                    // start stores the tapped row in Utils.recylerviewpos, so a new list scrolls
                    // to the chapter opened last.
                    recyclerView.smoothScrollToPosition(Utils.recylerviewpos);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
            adview = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it stays
        // paused while the activity is not in the foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * The category id is position + 1, and its saved page is read from the preference key that is
     * that id as text. For example, row 2 reads key "3", defaulting to 0.
     */
    public void start(int position) {
        Intent returnIntent;
        // Utils.isRewardedLoad is cleared when the row matches Utils.isRewardedId and set for
        // every other row. Otherwise both branches follow nearly the same steps.
        if ((Utils.isRewardedId) == (position + 1)) {
            Utils.isRewardedLoad = false;
            Utils.recylerviewpos = position;
            try {
                Start.isPlaying_st = false;
                // If either player cannot be paused, for example when Start.mp_st is null, the
                // catch path opens the chapter instead.
                Start.mp_st.pause();

                if (second_activity.mp != null) second_activity.mp.pause();

                // With Utils.back_main set, the flag is cleared and the chapter is passed only
                // through the Utils fields, without extras. Otherwise the Utils fields and the
                // extras cat_id, page_title and pos are all set.
                if (!Utils.back_main) {
                    Intent intent = new Intent(MainActivity.this, second_activity.class);
                    Utils.category_id = (position + 1);
                    Utils.category_position = prefs.getInt("" + (position + 1), 0);
                    Utils.category_title = catagory_title.get(position);
                    intent.putExtra("cat_id", position + 1);
                    intent.putExtra("page_title", catagory_title.get(position));
                    intent.putExtra("pos", prefs.getInt("" + (position + 1), 0));
                    startActivity(intent);
                } else {
                    Utils.back_main = false;

                    Intent intent = new Intent(MainActivity.this, second_activity.class);
                    Utils.category_id = (position + 1);
                    Utils.category_position = prefs.getInt("" + (position + 1), 0);
                    Utils.category_title = catagory_title.get(position);
                    startActivity(intent);
                }

            } catch (Exception e) {
                // This fallback sends the chapter only as extras and leaves the Utils category
                // fields untouched. With back_main set, it starts nothing and instead finishes
                // with RESULT_OK and an intent naming second_activity.
                if (!Utils.back_main) {
                    Intent intent = new Intent(MainActivity.this, second_activity.class);
                    intent.putExtra("cat_id", position + 1);
                    intent.putExtra("page_title", catagory_title.get(position));
                    intent.putExtra("pos", prefs.getInt("" + (position + 1), 0));
                    startActivity(intent);
                } else {
                    Utils.back_main = false;

                    returnIntent = new Intent(MainActivity.this, second_activity.class);
                    Utils.category_id = (position + 1);
                    Utils.category_position = prefs.getInt("" + (position + 1), 0);
                    Utils.category_title = catagory_title.get(position);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        } else {
            Utils.isRewardedLoad = true;
            Utils.recylerviewpos = position;
            try {
                Start.isPlaying_st = false;
                Start.mp_st.pause();

                if (second_activity.mp != null) second_activity.mp.pause();

                if (!Utils.back_main) {
                    Intent intent = new Intent(MainActivity.this, second_activity.class);
                    Utils.category_id = (position + 1);
                    Utils.category_position = prefs.getInt("" + (position + 1), 0);
                    Utils.category_title = catagory_title.get(position);
                    intent.putExtra("cat_id", position + 1);
                    intent.putExtra("page_title", catagory_title.get(position));
                    intent.putExtra("pos", prefs.getInt("" + (position + 1), 0));
                    startActivity(intent);
                } else {
                    Utils.back_main = false;
                    Intent intent = new Intent(MainActivity.this, second_activity.class);
                    Utils.category_id = (position + 1);
                    Utils.category_position = prefs.getInt("" + (position + 1), 0);
                    Utils.category_title = catagory_title.get(position);
                    startActivity(intent);
                    // Unlike the matching branch above, this path also finishes MainActivity after
                    // opening the chapter.
                    finish();
                }
            } catch (Exception e) {
                if (!Utils.back_main) {
                    Intent intent = new Intent(MainActivity.this, second_activity.class);
                    intent.putExtra("cat_id", position + 1);
                    intent.putExtra("page_title", catagory_title.get(position));
                    intent.putExtra("pos", prefs.getInt("" + (position + 1), 0));
                    startActivity(intent);
                } else {
                    Utils.back_main = false;
                    returnIntent = new Intent(MainActivity.this, second_activity.class);
                    Utils.category_id = (position + 1);
                    Utils.category_position = prefs.getInt("" + (position + 1), 0);
                    Utils.category_title = catagory_title.get(position);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }
}

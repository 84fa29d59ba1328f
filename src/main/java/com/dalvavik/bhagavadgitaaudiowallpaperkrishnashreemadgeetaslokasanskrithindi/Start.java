/*
 * Home screen that may put an interstitial ad between a row tap and the screen the row opens.
 * onCreate fills the row list and starts loading an ad in the background, but only when the device
 * is online, the user is not subscribed and the saved config's flag is "0". Until the ad loads, or
 * if loading fails, taps open their screen at once. A shown ad stores its target in nextScreen,
 * and the dismissal callback opens that screen. Each of the first three rows spends its own Utils
 * flag, so that row shows an ad only while its flag is true.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen: one row each for the chapters, the favourite shloks, the vachans, the info
 * screen and the wallpapers. The first three may show an interstitial before their screen opens.
 */
public class Start extends AppCompatActivity {

    public static MediaPlayer mp_st;
    public static boolean isPlaying_st = false;

    /**
     * Null until a load succeeds and null again after a dismissal, which makes later taps open
     * their screen directly.
     */
    InterstitialAd interstitialAd;
    /**
     * The screen to open once the interstitial on show is dismissed.
     */
    Class<?> nextScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        ArrayList<String> titles = new ArrayList<>(Arrays.asList(
                "गीता के 18 अध्याय", "पसंदीदा श्लोक", "गीता के वचन", "जानकारी", "वॉलपेपर"));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new startlist_adaptor(this, titles));

        // The config is "unitId,flag,millis"; flag "0" turns the interstitial on.
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Example: "unit,0,60000" splits into the unit id "unit" and the flag "0"; a saved value
        // needs at least two parts for adConfig[1] to exist.
        String[] adConfig = prefs.getString("Admob_Int_01", "ca-app-pub-0000000000000000/0000000000,0,60000").split(",");
        if (Utilities.isInternetAvailable(this) && !prefs.getBoolean("isSubscribed", false) && adConfig[1].equals("0")) {
            InterstitialAd.load(this, adConfig[0], new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Cleared so that the next tap opens its screen at once instead of
                            // showing this ad again.
                            interstitialAd = null;
                            startActivity(new Intent(Start.this, nextScreen));
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd = null;
                }
            });
        }
    }

    public void showInterstitial() {
        // Chapters row: with isFirst true and an ad loaded, the ad shows, isFirst turns false and
        // MainActivity opens on dismissal; the next tap opens MainActivity at once.
        Utils.isFirst = showAdThenOpen(Utils.isFirst, MainActivity.class);
    }

    public void showInterstitial2() {
        Utils.isSecond = showAdThenOpen(Utils.isSecond, Vachan_Display.class);
    }

    public void showInterstitial3() {
        Utils.isThird = showAdThenOpen(Utils.isThird, Fav_Display.class);
    }

    public void BlinkAct() {
        startActivity(new Intent(this, Info_Activity.class));
    }

    public void WallAct() {
        startActivity(new Intent(this, Wall_Activity.class));
    }

    /**
     * Shows the loaded interstitial when the row's flag allows it, and opens the screen once it is
     * dismissed; otherwise opens the screen at once. Returns the flag's new value: a shown ad
     * uses it up.
     */
    private boolean showAdThenOpen(boolean allowed, Class<?> screen) {
        // Both conditions must hold; a flag that is still true while no ad is loaded stays true,
        // so a later Start with a loaded ad can still show one.
        if (allowed && interstitialAd != null) {
            // Set before show, because the dismissal callback reads it.
            nextScreen = screen;
            interstitialAd.show(this);
            return false;
        }
        startActivity(new Intent(this, screen));
        return allowed;
    }
}

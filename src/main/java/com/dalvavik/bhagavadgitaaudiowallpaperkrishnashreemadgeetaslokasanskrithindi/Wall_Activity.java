/*
 * Shows ten bundled drawables in a swipeable pager and lets the user save the current one as a
 * JPEG in the external Downloads folder, share it through a chooser, or set it as the home or
 * lock-screen wallpaper. currentIndex is the state these parts share: the page listener and the
 * two arrow buttons write it, and every save, share and wallpaper action reads it to pick the
 * drawable. onCreate opens the "MyPref" preferences and, when online and not subscribed, calls
 * loadAds, which requests a banner and an interstitial and starts a countdown that sets
 * Utils.isSix. Back, from the key or the back icon, goes through showInterstitial, which either
 * shows the interstitial, whose dismissal opens Start, or opens Start directly.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class Wall_Activity extends Activity implements View.OnClickListener {
    WallPagerAdapter pagerAdapter;
    ViewPager viewPager;
    ImageView backwardButton, forwardButton, backButton, saveButton, shareButton, wallButton;
    TextView setWallText;
    /**
     * Index into wallpaperImages of the page on screen. The arrow handlers clamp it to
     * 0..length-1, and the page listener overwrites it after each swipe.
     */
    int currentIndex = 0;
    /**
     * Page order of the pager. The adapter gets this same array, so page i shows
     * wallpaperImages[i], and actions can use currentIndex as a page number and as an array index.
     */
    int[] wallpaperImages = {R.drawable.splash1, R.drawable.splash2,
            R.drawable.splash3, R.drawable.splash4, R.drawable.splash5, R.drawable.splash6,
            R.drawable.splash7, R.drawable.splash8, R.drawable.splash9, R.drawable.splash10};

    /**
     * Holds an ad only between a successful load and its dismissal or failure to show. While it is
     * null, showInterstitial opens Start instead.
     */
    InterstitialAd interstitialAd;

    /**
     * Opened in onCreate. It supplies the two ad configs and the subscription flag, and
     * showInterstitial writes through preferencesEditor.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    AdView adView;
    RelativeLayout adaptiveLayout, adViewContainer;

    TextView adSpaceText;
    /**
     * Both arrays are empty until loadAds splits the stored configs. showInterstitial reads index
     * 1 only after seeing loadedInter, which is true only once loadAds has run.
     */
    String adMobInterConfig[] = new String[]{};
    String adMobBannerConfig[] = new String[]{};

    /**
     * Turns the container width into the density-independent width that the adaptive banner size
     * needs.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adViewContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a width of 1080 px at density 2.75 gives 392.7, and the cast truncates it to
        // 392 dp. When called from onCreate the container has not been laid out yet, so its width
        // is normally 0 and the screen width is used.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Stays false when offline or subscribed, because loadAds never runs then, and
     * showInterstitial then goes straight to Start.
     */
    boolean loadedInter = false;

    /**
     * The interstitial config is "unitId,flag,millis" and the banner config is "unitId,flag". An
     * interstitial flag of "0" enables that ad; any other value turns it off, and back then goes
     * straight to Start.
     * A banner flag of "1" hides the banner area. A value with too few fields throws at the index
     * read, and onCreate's catch then skips the rest of its setup.
     */
    private void loadAds() {
        loadedInter = true;

        // When the keys are missing, the defaults turn both ads on and set a 60000 ms interval
        // between interstitials.
        String adMobInter = preferences.getString("Admob_Int_06", "ca-app-pub-0000000000000000/0000000000,0,60000");
        String adMobBanner = preferences.getString("Admob_Ban_06", "ca-app-pub-0000000000000000/0000000001,0");

        // Example: "id,0,60000" splits into [0] the unit id, [1] "0" and [2] "60000".
        adMobInterConfig = adMobInter.split(",");
        adMobBannerConfig = adMobBanner.split(",");

        if (adMobInterConfig[1].equals("0")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous, and the field is filled only in onAdLoaded. A back press
            // before that finds interstitialAd null and opens Start.
            InterstitialAd.load(Wall_Activity.this, adMobInterConfig[0], adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The interstitial reference stays null until
                            // an ad is loaded.
                            Wall_Activity.this.interstitialAd = interstitialAd;
                            // Only dismissal navigates: it opens Start and finishes this activity.
                            // A failure to show only clears the reference, so the user stays on
                            // this screen.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    Wall_Activity.this.interstitialAd = null;
                                    Intent dialogIntent = new Intent(Wall_Activity.this, Start.class);
                                    // CLEAR_TOP closes any activities above an existing Start in
                                    // the task instead of stacking a new copy on them.
                                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(dialogIntent);
                                    finish();
                                    Log.d("TAG", "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    Wall_Activity.this.interstitialAd = null;
                                    Log.d("TAG", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // This is the activity's field, since nothing here shadows it. Leaving
                            // it null makes showInterstitial fall back to Start.
                            interstitialAd = null;
                        }
                    });
        }

        // AdMob Banner
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(adMobBannerConfig[0]);

        adaptiveLayout = findViewById(R.id.adaptiveMain);
        adSpaceText = findViewById(R.id.adSpace);
        adViewContainer = findViewById(R.id.adView);
        // The container holds only this AdView, because any earlier child is removed before it is
        // added.
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);

        if (adMobBannerConfig[1].equals("1")) {
            adSpaceText.setVisibility(View.GONE);
            adViewContainer.setVisibility(View.GONE);
            adaptiveLayout.setVisibility(View.GONE);
        } else {
            loadBanner();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(loadAdError);
                    // A failed request hides the placeholder text and both containers, so no empty
                    // strip is left on screen.
                    adSpaceText.setVisibility(View.GONE);
                    adViewContainer.setVisibility(View.GONE);
                    adaptiveLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdImpression() {
                    // Code to be executed when an impression is recorded
                    // for an ad.
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                    // On success the placeholder text goes and the container shows. adaptiveLayout
                    // keeps whatever visibility the layout gave it.
                    adSpaceText.setVisibility(View.GONE);
                    adViewContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    super.onAdOpened();
                }
            });
        }

        // The interval is read only when the interstitial is on. Otherwise Utils.adTime keeps its
        // current value. A non-numeric third field throws NumberFormatException, which onCreate's
        // catch receives.
        if (adMobInterConfig[1].equals("0")) {
            Utils.adTime = Long.parseLong(adMobInterConfig[2]);
        }

        // Each call to loadAds starts a timer that sets Utils.isSix once adTime ms have passed,
        // and onTick does nothing. With the default 60000, a back press in the first minute goes
        // straight to Start, and a later one may show the ad.
        new CountDownTimer(Utils.adTime, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Utils.isSix = true;
            }
        }.start();
    }

    /**
     * Needs adView and adViewContainer to be set first, because getAdSize reads the container
     * width. In loadAds the container is looked up before this is called.
     */
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }


    @Override
    protected void onDestroy() {
        // adView exists only if loadAds ran. The interstitial reference is just dropped, since it
        // holds no view.
        if (adView != null) {
            adView.destroy();
            adView = null;
            adViewContainer = null;
        }

        if (interstitialAd != null)
            interstitialAd = null;

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Replaces the default back handling with the ad path. This activity is finished only by the
     * interstitial's dismissal callback.
     */
    @Override
    public void onBackPressed() {
        showInterstitial();
    }

    /**
     * Shared handler for the four toolbar icons that onCreate registers. The back icon calls
     * onBackPressed so it follows the same ad path as the back key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                onBackPressed();
                break;

            case R.id.save:
                saveImage();
                break;
            case R.id.share:
                shareContent();
                break;

            case R.id.wall:
                showWallpaperDialog();
                break;
        }

    }

    /**
     * Decodes the drawable at currentIndex, writes it at JPEG quality 90 to a fresh Wall<n>.jpg in
     * the external Downloads folder, and asks the media scanner to index it. Both branches do the
     * same work, except that the second first creates the folder with mkdirs and shows a different
     * success text. Any exception shows "error".
     */
    private void saveImage() {

        File mediaStorageDir = new File(Environment
                .getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DOWNLOADS);

        File file;

        if (mediaStorageDir.exists()) {

            FileOutputStream out;

            file = newWallFile(mediaStorageDir);

            try {
                Bitmap bm = BitmapFactory.decodeResource(getResources(), wallpaperImages[currentIndex]);
                out = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
                MediaScannerConnection.scanFile(this,
                        new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);

                out.flush();
                out.close();

                Toast.makeText(this, "Image Saved", 3 * 2000).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "error", 3 * 2000).show();
            }
        } else {

            mediaStorageDir.mkdirs();
            FileOutputStream out;

            file = newWallFile(mediaStorageDir);

            try {
                Bitmap bm = BitmapFactory.decodeResource(getResources(), wallpaperImages[currentIndex]);
                out = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
                MediaScannerConnection.scanFile(this,
                        new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);

                out.flush();
                out.close();

                Toast.makeText(this, "Wallpaper Saved", 3 * 2000).show();
            } catch (Exception e) {
                e.printStackTrace();

                Toast.makeText(this, "error", 3 * 2000).show();
            }

        }
    }

    /**
     * A Wall<n>.jpg in dir, n from 0 to 9999, under a name that no file has yet, so that saving
     * or sharing never replaces an earlier file.
     */
    private static File newWallFile(File dir) {
        Random r = new Random();
        File file;
        do {
            file = new File(dir, "Wall" + r.nextInt(10000) + ".jpg");
        } while (file.exists());
        return file;
    }

    /**
     * Decoding and applying run on a new thread, off the UI thread. wallType "wall" sets the
     * system wallpaper. Any other value sets only the lock screen. An IOException is only logged.
     */
    private void setWall(final String wallType) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Resources res = getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(res, wallpaperImages[currentIndex]);
                WallpaperManager wallpaperManager;
                try {
                    wallpaperManager = WallpaperManager.getInstance(getBaseContext());

                    if (wallType.equals("wall")) {
                        wallpaperManager.setBitmap(bitmap);
                    } else {
                        // setBitmap with FLAG_LOCK exists from API 24 (N). Below that, the
                        // lock-screen choice does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        thread.start();

        Toast.makeText(this, "Successfully WallPaper Set", Toast.LENGTH_SHORT).show();
    }

    /**
     * Re-encodes the current drawable at JPEG quality 100 in memory, writes it to a fresh
     * Wall<n>.jpg in Downloads, and sends it as EXTRA_STREAM along with a text message. Unlike
     * saveImage, it does not create Downloads, so if the folder is missing createNewFile throws
     * and the catch below handles it.
     */
    private void shareContent() {

        //convert int to bitmap
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                wallpaperImages[currentIndex]);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");


        // A fixed message, a blank line, and the store listing address built from
        // getPackageName().
        String messageToShare = "*\u0928\u092e\u0938\u094d\u0915\u093e\u0930\ud83d\ude4f\ud83d\udea9\ud83d\uded5\ud83d\udcff, \u092e\u0948\u0902\u0928\u0947 \u0907\u0938 \u090d\u092a \u0926\u094d\u0935\u093e\u0930\u093e \u092d\u0917\u0935\u093e\u0928 \u0936\u094d\u0930\u0940 \u0915\u0943\u0937\u094d\u0923 \u0915\u0940 \u092d\u0917\u0935\u0926\u094d \u0917\u0940\u0924\u093e \u0939\u093f\u0902\u0926\u0940 \u092e\u0947\u0902 \u0905\u092a\u0928\u0947 \u095e\u094b\u0928 \u092e\u0947\u0902 \u0938\u094d\u0925\u093e\u092a\u093f\u0924 \u0915\u093f\u092f\u093e \u0939\u0948\u0964 \u0936\u094d\u0930\u0940 \u0915\u0943\u0937\u094d\u0923 \u0915\u0940 \u0915\u0925\u093e\u090f\u0901 \u0914\u0930 \u092e\u0939\u093e\u092d\u093e\u0930\u0924 \u0915\u0940 \u0915\u0939\u093e\u0928\u093f\u092f\u093e, \u0917\u0940\u0924\u093e \u0915\u0947 \u0935\u091a\u0928, \u0930\u0941\u0926\u094d\u0930\u093e\u0915\u094d\u0937 \u091c\u093e\u092a \u092e\u093e\u0932\u093e, \u0935\u0949\u0932\u092a\u0947\u092a\u0930 \u0905\u092c \u0906\u092a\u0915\u0947 \u095e\u094b\u0928 \u092e\u0947\u0902\u0964 \u0906\u092a\u092d\u0940 \u0905\u092d\u0940 \u0907\u0938 \u090d\u092a \u0915\u094b \u0905\u092a\u0928\u0947 \u095e\u094b\u0928 \u092e\u0947\u0902 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0940\u091c\u093f\u092f\u0947 \u0905\u092d\u0940\u0964*" + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, messageToShare);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = newWallFile(new File(Environment.getExternalStorageDirectory() +File.separator + Environment.DIRECTORY_DOWNLOADS));
        // A write failure shows "error" and nothing is shared.
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "error", 3 * 2000).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{f.getPath()},
                new String[]{"image/jpeg"}, null);

        // The authority must match a FileProvider declared as "<package>.provider" that covers the
        // Downloads path. Otherwise getUriForFile throws IllegalArgumentException.
        sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                this, getPackageName() + ".provider", f));

        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }

    /**
     * Inflates a custom layout with three buttons: home wallpaper, lock screen and cancel. Each
     * button dismisses the dialog, and the first two call setWall with "wall" or "screenlock".
     */
    void showWallpaperDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.alert_wallpaper, null);
        alertDialog.setView(view);

        AlertDialog builder = alertDialog.create();

        Button tvWall = view.findViewById(R.id.tvWallpaper);
        Button tvScreen = view.findViewById(R.id.tvScreenpaper);
        Button tvCancel = view.findViewById(R.id.tvCancel);

        tvWall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setWall("wall");
                builder.dismiss();
            }
        });

        tvScreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setWall("screenlock");
                builder.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Returns false when there is no active network. Otherwise it returns whether that network is
     * connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wall_display);

        try {
            preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            preferencesEditor = preferences.edit();

            // Ads load only when online and not subscribed. In the other two cases only the
            // placeholder text and the adaptive area are hidden. adView is then never created, so
            // the lifecycle methods skip it.
            if (isOnline()) {
                if (!preferences.getBoolean("isSubscribed", false)) {
                    loadAds();
                } else {
                    adaptiveLayout = findViewById(R.id.adaptiveMain);
                    adSpaceText = findViewById(R.id.adSpace);
                    adSpaceText.setVisibility(View.GONE);
                    adaptiveLayout.setVisibility(View.GONE);
                }
            } else {
                adaptiveLayout = findViewById(R.id.adaptiveMain);
                adSpaceText = findViewById(R.id.adSpace);
                adSpaceText.setVisibility(View.GONE);
                adaptiveLayout.setVisibility(View.GONE);
            }

            backButton = (ImageView) findViewById(R.id.back);

            saveButton = (ImageView) findViewById(R.id.save);
            shareButton = (ImageView) findViewById(R.id.share);
            wallButton = (ImageView) findViewById(R.id.wall);

            backButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            wallButton.setOnClickListener(this);

            backwardButton = (ImageView) findViewById(R.id.backward_img);
            forwardButton = (ImageView) findViewById(R.id.foreward_img);
            setWallText = (TextView) findViewById(R.id.txt_wall);

            viewPager = (ViewPager) findViewById(R.id.viewpager);

            // The adapter gets the same array that the actions index.
            pagerAdapter = new WallPagerAdapter(this, wallpaperImages);

            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);

            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int pos) {
                    // Keeps currentIndex in step with swipes as well as arrow taps.
                    currentIndex = pos;

                }
            });

            backwardButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Example: at 0 the decrement gives -1, which is clamped back to 0 without
                    // moving the pager. At 3 it gives 2, the pager moves, and its listener writes
                    // 2 again.
                    currentIndex--;
                    if (currentIndex < 0) {
                        currentIndex = 0;
                    } else {
                        viewPager.setCurrentItem(currentIndex);
                    }
                }

            });

            forwardButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Example: at the last index 9 the increment gives 10, which is clamped back
                    // to 9 without moving the pager.
                    currentIndex++;
                    if (currentIndex >= wallpaperImages.length) {
                        currentIndex = wallpaperImages.length - 1;
                    } else {
                        viewPager.setCurrentItem(currentIndex);
                    }
                }
            });
            //Set current Image as a wallpaper
            setWallText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This path calls setResource on the UI thread and always sets the system
                    // wallpaper. An IOException is swallowed, so the toast appears only when
                    // setResource returns normally.
                    android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(Wall_Activity.this);
                    dialog.setMessage("Are you sure,you want to set this wallpaper");
                    dialog.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                                    try {
                                        myWallpaperManager.setResource(wallpaperImages[currentIndex]);
                                        Toast.makeText(getApplicationContext(), "Wallpaper successfully changed", Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {

                                    }

                                }
                            });
                    dialog.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    android.app.AlertDialog alert = dialog.create();
                    alert.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every call writes "isYadaPlay" = false with a synchronous commit. It then shows the ad only
     * when online, loadAds has run, the interstitial is on, the countdown has set isSix, and an ad
     * is loaded. In every other case it starts Start without flags and without finishing this
     * activity.
     */
    public void showInterstitial() {

        Intent intent;
        preferencesEditor.putBoolean("isYadaPlay", false);
        preferencesEditor.commit();

        if (isOnline()) {
            if (loadedInter) {
                if (adMobInterConfig[1].equals("0")) {
                    if (Utils.isSix) {
                        // Cleared before the ad check, so even when no ad is ready, isSix stays
                        // false until a countdown finishes again.
                        Utils.isSix = false;
                        if (interstitialAd != null) {
                            interstitialAd.show(this);
                        } else {
                            intent = new Intent(Wall_Activity.this, Start.class);
                            startActivity(intent);
                        }
                    } else {
                        intent = new Intent(Wall_Activity.this, Start.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(Wall_Activity.this, Start.class);
                    startActivity(intent);
                }
            } else {
                intent = new Intent(Wall_Activity.this, Start.class);
                startActivity(intent);
            }
        } else {
            intent = new Intent(Wall_Activity.this, Start.class);
            startActivity(intent);
        }
    }
}

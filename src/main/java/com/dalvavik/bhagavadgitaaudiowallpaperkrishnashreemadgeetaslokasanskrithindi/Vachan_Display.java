/*
 * Shows the vachan texts loaded from DataBaseVachan as swipeable pages, and lets the user step
 * through, copy and share the visible one. The page index lives in the position field: onCreate
 * restores it from the "vachan_pos" entry of the "MyPref" preferences, and onPause writes it back.
 * Swipes, the arrow buttons and onPageSelected keep position and currentVachan in step. A banner
 * sized to the container width is loaded only when the device is online and the user is not
 * subscribed, and the banner is paused, resumed and destroyed along with the activity.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.IOException;
import java.util.ArrayList;

public class Vachan_Display extends AppCompatActivity {

	/**
	 * Index of the visible page; the listeners, the share text and onPause all read it.
	 */
	private int position;
	ArrayList<String> vachanTexts, vachanBuffer;
	ViewPager viewPager;
	Vachan_PagerAdapter pagerAdapter;
	DataBaseVachan database;
	LinearLayout playLayout;
	ImageView likeImage;
	TextView langText;
	RelativeLayout mainRelative;
	/**
	 * Static label that Vachan_PagerAdapter writes for each page it builds.
	 */
	public static String share_vachan;
	String currentVachan;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Parts of the split banner preference; the array stays empty until loadAds runs.
	 */
	String[] adUnitIds = new String[0];

	AdView adView;
	RelativeLayout adaptiveLayout, adContainer;
	TextView adSpaceText;

	/**
	 * Computes an anchored adaptive banner size from the container width converted to dp.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = adContainer.getWidth();

		// Before layout the container width is still 0, so the full screen width is used instead;
		// 1080 px at density 2.75 gives an ad width of 392 dp.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		int adWidth = (int) (adWidthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	private void loadAds(){
		try {
			// The banner pref holds comma-separated values: index 0 is the unit id and index 1 is a
			// hide flag. A value without a comma throws at adUnitIds[1], which the catch below
			// swallows.
			String adBan = prefs.getString("Admob_Ban_04","ca-app-pub-0000000000000000/0000000000,0");

			adUnitIds = adBan.split(",");

			// A fresh AdView is created on each call, and the container is emptied before adding
			// it, so the container holds just this banner.
			adView = new AdView(getApplicationContext());
			adView.setAdUnitId(adUnitIds[0]);

			adaptiveLayout = (RelativeLayout) findViewById(R.id.adaptiveMain);
			adSpaceText = (TextView) findViewById(R.id.adSpace);

			adContainer = findViewById(R.id.adView);
			adContainer.removeAllViews();
			// Include the AdView in the layout.
			adContainer.addView(adView);

			// A hide flag of "1" collapses the whole ad area and skips loading; any other value
			// loads the banner.
			if(adUnitIds[1].equals("1")){
				adSpaceText.setVisibility(View.GONE);
				adContainer.setVisibility(View.GONE);
				adaptiveLayout.setVisibility(View.GONE);
			}else{
				loadBanner();
				adView.setAdListener(new AdListener() {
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
						// On failure the placeholder, the container and the wrapper are all
						// hidden, so no empty space is left behind.
						adSpaceText.setVisibility(View.GONE);
						adContainer.setVisibility(View.GONE);
						adaptiveLayout.setVisibility(View.GONE);
					}

					@Override
					public void onAdImpression() {
						super.onAdImpression();
					};

					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						// Only the placeholder text is hidden here; the wrapper layout stays
						// visible to hold the ad.
						adSpaceText.setVisibility(View.GONE);
						adContainer.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAdOpened() {
						super.onAdOpened();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadBanner() {
		// getAdSize reads adContainer, so this must run after loadAds has looked the container up.
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// Treats no active network, or one that is neither connected nor connecting, as offline.
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	public void onBackPressed()
	{
		// Clears the isYadaPlay flag synchronously with commit before opening Start.
		prefsEditor.putBoolean("isYadaPlay",false);
		prefsEditor.commit();

		Intent intent = new Intent(this,Start.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		config.hidestatusBar(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vachan_display);

		// onCreate already runs on the UI thread, so this runnable executes at once instead of
		// being queued.
		Vachan_Display.this.runOnUiThread(new Runnable() {
			public void run() {
				// Any exception below is only printed, and the rest of the setup, including the
				// button listeners, is then left undone.
				try {
					// prefs and prefsEditor must be assigned before the ad branch and onPause use
					// them; onPause skips saving while prefsEditor is still null.
					prefs = getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE);
					prefsEditor = prefs.edit();

					// Offline or subscribed users get the ad wrapper and placeholder hidden
					// instead of an ad load.
					if (isOnline()) {
						if(!prefs.getBoolean("isSubscribed",false)) {
							loadAds();
						}else{
							adaptiveLayout = (RelativeLayout) findViewById(R.id.adaptiveMain);
							adSpaceText = (TextView) findViewById(R.id.adSpace);

							adSpaceText.setVisibility(View.GONE);
							adaptiveLayout.setVisibility(View.GONE);
						}
					}else{
						adaptiveLayout = (RelativeLayout) findViewById(R.id.adaptiveMain);
						adSpaceText = (TextView) findViewById(R.id.adSpace);

						adSpaceText.setVisibility(View.GONE);
						adaptiveLayout.setVisibility(View.GONE);
					}

					setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
					if (getSupportActionBar() != null){
						getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					}

					TextView appTitle = (TextView) findViewById(R.id.app_title);
					TextView txtNo = (TextView) findViewById(R.id.txt_no);
					// Defaults to the first page; a saved index at or beyond the list size makes
					// the get below throw into the catch.
					position = prefs.getInt("vachan_pos",0);

					appTitle.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"Ananda Namaste.ttf"));
					txtNo.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"Ananda Namaste.ttf"));

					vachanBuffer = new ArrayList<>();
					vachanTexts = new ArrayList<>();

					database = new DataBaseVachan(getApplicationContext());
					// Database setup failures are only printed, and the query below still runs.
					try{
						database.createDataBase();
						database.openDataBase();
						database.getWritableDatabase();
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}

					// Each returned content value becomes one page, in the order getData returns
					// them.
					vachanTexts = (ArrayList<String>) database.getData("SELECT content FROM dataparts where dataid=1");

					viewPager = (ViewPager)findViewById(R.id.viewpager);
					pagerAdapter = new Vachan_PagerAdapter(Vachan_Display.this,vachanTexts);
					viewPager.setAdapter(pagerAdapter);
					// The page change listener is attached only after this jump, so the jump does
					// not reach onPageSelected, and currentVachan is set by hand next.
					viewPager.setCurrentItem(position);

					currentVachan = vachanTexts.get(position);

					viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageScrolled(int i, float v, int i1) {

						}

						@Override
						public void onPageSelected(int i) {
							// Keeps position and currentVachan in step with swipes, so copy, share
							// and onPause act on the visible page.
							position = i;
							currentVachan = vachanTexts.get(position);
						}

						@Override
						public void onPageScrollStateChanged(int i) {}
					});

					playLayout = (LinearLayout)findViewById(R.id.lay_play);
					langText = (TextView)findViewById(R.id.txt_lang);

					langText.setTypeface(Typeface.createFromAsset(getAssets(),"TrajanPro3-Regular.otf"));

					ImageView forwardButton = (ImageView)findViewById(R.id.foreward_img);
					ImageView backButton = (ImageView)findViewById(R.id.backward_img);
					ImageView downloadButton = (ImageView)findViewById(R.id.download_img);
					likeImage = (ImageView)findViewById(R.id.like_img);
					ImageView shareImage = (ImageView)findViewById(R.id.shareImg);
					ImageView quizImg = (ImageView)findViewById(R.id.quizImg);
					mainRelative = (RelativeLayout)findViewById(R.id.main_relative);

					downloadButton.setOnClickListener(new CopyClickListener());
					forwardButton.setOnClickListener(new NextClickListener());
					backButton.setOnClickListener(new PreviousClickListener());
					if (shareImage != null){
						shareImage.setOnClickListener(new ShareClickListener());
					}

					quizImg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Asks for confirmation before leaving the app: Yes opens an external
							// web page with ACTION_VIEW, and No just dismisses the dialog.
							AlertDialog.Builder alert = new AlertDialog.Builder(Vachan_Display.this);
							alert.setMessage("Are you sure want to play quiz and win cash?");
							alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://APP_ID.win.qureka.com"));
									startActivity(intent);
								}
							});

							alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							});
							AlertDialog alertDialog = alert.create();
							alertDialog.show();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			// Destroys the banner, then drops the view references it used.
			adView.destroy();
			adView = null;
			adContainer = null;
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (prefsEditor != null) {
			// commit writes the index before returning, so the restore in onCreate reads the
			// latest page.
			prefsEditor.putInt("vachan_pos",position);
			prefsEditor.commit();
		}

		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Resume the AdView.
		if (adView != null) {
			adView.resume();
		}
	}

	class CopyClickListener implements View.OnClickListener{
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// Html.fromHtml turns the stored markup into styled text, so the clipboard receives
			// readable text rather than tags. The single-argument form is the deprecated one,
			// hence the suppression.
			ClipData clip = ClipData.newPlainText("label",Html.fromHtml(currentVachan));
			clipboard.setPrimaryClip(clip);
			Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_LONG).show();
		}
	}

	class NextClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Stops at the last index. Calling setCurrentItem with the same page leaves the pager
			// where it is, and a real move also fires onPageSelected, which sets position again.
			if(position < vachanTexts.size()-1){
				position++;
			}

			viewPager.setCurrentItem(position);
		}
	}

	class PreviousClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// On the first page nothing moves, and position is just held at 0.
			if(position > 0){
				position--;
				viewPager.setCurrentItem(position);
			}else{
				position = 0;
			}
		}
	}

	class ShareClickListener implements View.OnClickListener{
		@Override
		public void onClick(View view) {
			// Parses the markup so the shared text is plain.
			Spanned share_text = Html.fromHtml(currentVachan);
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			String bodyText = "https://play.google.com/store/apps/details?id=" + Vachan_Display.this.getPackageName();
			// The message starts with a fixed escaped text, then the Play Store link for this
			// package, then the 1-based vachan number and the verse text; at position 4 the header
			// reads "|| वचन 5 ||".
			sendIntent.putExtra(Intent.EXTRA_TEXT, "*\u0928\u092e\u0938\u094d\u0915\u093e\u0930\ud83d\ude4f\ud83d\udea9\ud83d\uded5\ud83d\udcff, \u092e\u0948\u0902\u0928\u0947 \u0907\u0938 \u090d\u092a \u0926\u094d\u0935\u093e\u0930\u093e \u092d\u0917\u0935\u093e\u0928 \u0936\u094d\u0930\u0940 \u0915\u0943\u0937\u094d\u0923 \u0915\u0940 \u092d\u0917\u0935\u0926\u094d \u0917\u0940\u0924\u093e \u0939\u093f\u0902\u0926\u0940 \u092e\u0947\u0902 \u0905\u092a\u0928\u0947 \u095e\u094b\u0928 \u092e\u0947\u0902 \u0938\u094d\u0925\u093e\u092a\u093f\u0924 \u0915\u093f\u092f\u093e \u0939\u0948\u0964 \u0936\u094d\u0930\u0940 \u0915\u0943\u0937\u094d\u0923 \u0915\u0940 \u0915\u0925\u093e\u090f\u0901 \u0914\u0930 \u092e\u0939\u093e\u092d\u093e\u0930\u0924 \u0915\u0940 \u0915\u0939\u093e\u0928\u093f\u092f\u093e, \u0917\u0940\u0924\u093e \u0915\u0947 \u0935\u091a\u0928, \u0930\u0941\u0926\u094d\u0930\u093e\u0915\u094d\u0937 \u091c\u093e\u092a \u092e\u093e\u0932\u093e, \u0935\u0949\u0932\u092a\u0947\u092a\u0930 \u0905\u092c \u0906\u092a\u0915\u0947 \u095e\u094b\u0928 \u092e\u0947\u0902\u0964 \u0906\u092a\u092d\u0940 \u0905\u092d\u0940 \u0907\u0938 \u090d\u092a \u0915\u094b \u0905\u092a\u0928\u0947 \u095e\u094b\u0928 \u092e\u0947\u0902 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0940\u091c\u093f\u092f\u0947 \u0905\u092d\u0940\u0964*\n\n "+bodyText+"\n"+ "|| वचन "+ ( position + 1 ) + " ||\n"+share_text.toString());
			startActivity(Intent.createChooser(sendIntent, "share status"));
		}
	}
}

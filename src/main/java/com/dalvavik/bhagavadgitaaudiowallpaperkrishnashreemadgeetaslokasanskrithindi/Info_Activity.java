/*
 * Shows a fixed Hindi description of the app and offers two actions: sharing a store link as plain
 * text through the system chooser, and opening a feedback email meant for the Gmail app.
 * Preferences from "MyPref" are opened in onCreate but only used when the user goes back, which
 * clears the "isYadaPlay" flag and opens the Start screen.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Info_Activity extends Activity {

    TextView contentText;

    /**
     * Static body text that onCreate puts into the txt_cont view; editing it changes only what
     * this screen displays.
     */
    String descriptionText = "उदाहरण कंपनी एंड्रॉइड डिवाइस, टैबलेट और फोन के लिए नए ऐप श्रीमद् भगवत गीता पेश करती है। यदि आपके पास आवेदन के संबंध में कोई प्रश्न हैं या हमारे अभ्यासों के बारे में कोई प्रश्न हैं, तो कृपया हमसे संपर्क करें। अपनी प्रतिक्रिया साझा करने के लिए स्वतंत्र महसूस करें और सुझाव हमेशा स्वागत है।";

    ImageView shareButton;
    ImageView feedbackButton;

    @Override
    public void onBackPressed() {
        // Back does not finish this screen itself. It clears "isYadaPlay" with a synchronous
        // commit, so the flag is saved before Start opens. prefsEditor is assigned in onCreate, so
        // this relies on onCreate having run.
        prefsEditor.putBoolean("isYadaPlay", false);
        prefsEditor.commit();
        startActivity(new Intent(this, Start.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_layout);
        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        contentText = (TextView) findViewById(R.id.txt_cont);
        shareButton = findViewById(R.id.share);
        feedbackButton = findViewById(R.id.fedd);

        contentText.setText(descriptionText);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // labelRes is the resource id of the app label, and getString turns it into
                    // the text used as the share subject.
                    final int appName = getApplicationInfo().labelRes;
                    String appPackage = getPackageName();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(appName));
                    // The running package name is appended to the store details URL, so the shared
                    // link points at this app's own listing.
                    String text = "https://play.google.com/store/apps/details?id=" + appPackage;
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "*नमस्कार\uD83D\uDE4F\uD83D\uDEA9\uD83D\uDED5\uD83D\uDCFF, मैंने इस ऍप द्वारा भगवान श्री कृष्ण की भगवद् गीता हिंदी में अपने \u095Eोन में स्थापित किया है। श्री कृष्ण की कथाएँ और महाभारत की कहानिया, गीता के वचन, रुद्राक्ष जाप माला, वॉलपेपर अब आपके \u095Eोन में। " +
                                    "आपभी अभी इस ऍप को अपने \u095Eोन में डाउनलोड कीजिये अभी।*"
                                    + "\n\n "
                                    + text
                    );
                    // The chooser offers every app that accepts text/plain. If none can handle it,
                    // the catch below shows a toast.
                    startActivity(Intent.createChooser(shareIntent, "Share link:"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Info_Activity.this, "No activity found", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });


        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    String appName = getResources().getString(R.string.app_name);
                    String subject = appName + " Give Your Feedback";
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@app-maker.example"});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            "");
                    // Limiting the intent to the Gmail package means no chooser appears. If that
                    // app is absent, startActivity throws and the catch only logs the stack trace,
                    // so the user sees nothing.
                    emailIntent.setPackage("com.google.android.gm");
                    startActivity(emailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
}

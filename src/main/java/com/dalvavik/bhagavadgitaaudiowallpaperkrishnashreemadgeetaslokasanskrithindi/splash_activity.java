/*
 * Shows the splash layout, runs an entry animation on the main image, and three seconds later
 * opens Start and closes itself. Pressing back sends the whole task to the background instead of
 * closing the splash. The inner classes are dialog click handlers. The cancel handlers only
 * dismiss the dialog. Two handlers ask again for both storage permissions under request code 100.
 * One opens the app's system settings page under request code 101 after setting sentToSettings.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

public class splash_activity extends Activity {

    ImageView mainImage;
    Animation animation;

    private SharedPreferences permissionStatus;
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;

    /**
     * Both storage permissions are requested together in every request below.
     */
    String[] permissions= new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private TextView txtPermissions;
    private boolean sentToSettings = false;

    @Override
    public void onBackPressed() {
        // By default back would finish the activity; here it only moves the task behind others.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        config.hidestatusBar(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        permissionStatus = getSharedPreferences("permissionStatus",MODE_PRIVATE);

        // Starts the timed hand-off directly, with no permission check first.
        proceedAfterPermission();
    }

    private void proceedAfterPermission() {

        mainImage = (ImageView) findViewById(R.id.main_img);

        animation = AnimationUtils.loadAnimation(this, R.anim.in_animation);
        mainImage.startAnimation(animation);

        Handler handler = new Handler();
        // StartMainRunnable fires once, 3000 ms after onCreate, on the thread that created this
        // Handler.
        handler.postDelayed(new StartMainRunnable(), 3000);
    }

    class StartMainRunnable implements Runnable {
        @Override
        public void run() {

            Intent intent = new Intent(splash_activity.this, Start.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so backing out of Start does not
            // return to it.
            finish();
        }
    }

    class CancelRetryListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    class RetryRequestPermissionListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // Dismisses the dialog first, then asks again. The answer arrives through
            // onRequestPermissionsResult with PERMISSION_CALLBACK_CONSTANT.
            ActivityCompat.requestPermissions(splash_activity.this, permissions, PERMISSION_CALLBACK_CONSTANT);
        }
    }

    class CancelSettingsListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    // Sends the user to the app's settings screen to grant the permissions manually
    class OpenSettingsListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            sentToSettings = true;
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The settings page is addressed by this app's own package through a package URI. It
            // opens for a result under REQUEST_PERMISSION_SETTING.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
            Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
        }
    }

    class CancelRequestListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    class RequestPermissionListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // Same as the retry handler: dismiss, then request both storage permissions under
            // PERMISSION_CALLBACK_CONSTANT.
            ActivityCompat.requestPermissions(splash_activity.this, permissions, PERMISSION_CALLBACK_CONSTANT);
        }
    }
}

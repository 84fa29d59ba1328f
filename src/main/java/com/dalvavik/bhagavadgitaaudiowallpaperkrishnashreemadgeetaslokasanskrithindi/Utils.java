/*
 * Holds app-wide mutable static state that other classes read and write. Also formats download
 * progress in megabytes and picks a storage directory depending on whether external storage is
 * mounted.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class Utils {

    public static String category_title = "Gita";
    public static int category_id = 1, report = 0, recylerviewpos = 1;
    public static int category_position = 1;
    public static boolean isfav_act = false, isFirst = true, isSecond = true, isThird = true, isFour = true, isFive = true, isSix = true;
    public static boolean back_main = false;
    public static boolean isKatha = true;
    public static boolean isRewardedLoad = true;
    public static boolean isRewardedLoad2 = true;
    public static boolean isRewardedTime1 = true;
    public static boolean isRewardedTime2 = true;
    public static boolean isRewardedTime3 = true;
    public static int RewardedAdTime1 = 3 * 60000;
    public static int RewardedAdTime2 = 3 * 60000;
    public static int RewardedAdTime3 = 3 * 60000;
    public static int isRewardedId = 0;
    public static int isFavRewardedId = 0;
    public static long adTime = 1 * 60000;

    /**
     * Divides by 1024 squared and keeps two decimals, using an English locale so the decimal point
     * is always a dot; 1572864 bytes gives "1.50Mb".
     */
    private static String getBytesToMBString(long bytes) {
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        // Joins the two amounts as "current/total", so 1572864 of 3145728 bytes reads
        // "1.50Mb/3.00Mb".
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    public static String getRootDirPath(Context context) {
        // When external storage is mounted, uses a dot-prefixed folder named after app_name inside
        // the app's external files directory. Otherwise it uses the app's internal files
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getExternalFilesDir("/." + context.getResources().getString(R.string.app_name));
            return new File(String.valueOf(file)).getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

}

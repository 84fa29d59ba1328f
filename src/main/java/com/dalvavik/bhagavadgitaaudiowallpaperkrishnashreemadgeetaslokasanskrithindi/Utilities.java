/*
 * Static helpers for clearing a notification, saving a tab choice, checking the network and
 * converting media times. The tab choice is stored as an enum ordinal under "position" in a
 * private preferences file named by the app_name string, so setSelectedItem and getSelectionData
 * depend on Constants.TAB keeping its order. The three instance methods convert between
 * milliseconds, percentages and display strings, and all of them work in whole seconds.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utilities {

    /**
     * Cancels only the notification posted with id 0; any others stay.
     */
    public static void clearNotification(final Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
    }

    public static Constants.TAB getSelectionData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        // Falls back to ordinal 1 when nothing has been saved; a saved ordinal beyond TAB.values()
        // makes the array lookup throw.
        int pos = sharedPreferences.getInt("position", 1);
        return Constants.TAB.values()[pos];
    }

    public static void setSelectedItem(Context context, Constants.TAB position){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("position", position.ordinal());
        editor.apply();
    }

    public static boolean isInternetAvailable(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no connection at all, so the null check has to come
        // first.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;

        // Both durations are cut to whole seconds first: 90500 and 181000 ms become 90 and 181,
        // and 49.72 is then truncated to 49.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;

        // return percentage
        return percentage.intValue();
    }

    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     * */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        // The cast binds before the division here, but the result is still whole minutes. For
        // example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, so the string is "1:2:05".
        // Minutes are not padded, and hours appear only when they are above zero.
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Function to change progress to timer
     * @param progress
     * @param totalDuration
     * */
    public int progressToTimer(int progress, int totalDuration) {
        totalDuration = totalDuration/1000;
        double percentage = (double) progress / 100;
        // Works in whole seconds: progress 50 of 181500 ms uses 181 s, and 90.5 is truncated to
        // 90, so the result is 90000 ms.
        return (int) (percentage*totalDuration)*1000;
    }

}

/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: there is no ad network, so
 * every load fails. Only the members that this app calls.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

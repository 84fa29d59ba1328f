/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: there is no ad network, so
 * every load fails. Only the members that this app calls.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

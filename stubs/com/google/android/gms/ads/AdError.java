/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: there is no ad network, so
 * every load fails. Only the members that this app calls.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

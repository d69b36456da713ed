/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it shows no ads and keeps
 * only what the app reads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown interstitial has closed. */
    public void onAdClosed() {
    }
}

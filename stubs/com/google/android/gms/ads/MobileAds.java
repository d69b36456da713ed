/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: it shows no ads and keeps
 * only what the app reads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Initializes nothing, unlike the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}

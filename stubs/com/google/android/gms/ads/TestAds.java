// Stand-in for Google Mobile Ads (not served by any registry): offline, every load gets no fill
// unless a test has TestAds serve one.
package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** What the ad stand-ins serve: nothing unless a test's own call sets it. */
public final class TestAds {
    /** Interstitial, app-open and banner loads fill while this is true. */
    public static boolean fill;
    /** The ad that native loads answer, or null for no fill. */
    public static NativeAd nativeAd;

    private TestAds() {
    }

    public static LoadAdError noFill() {
        // Code 3 matches the SDK's no-fill error code.
        return new LoadAdError(3, "com.google.android.gms.ads", "No fill.");
    }
}

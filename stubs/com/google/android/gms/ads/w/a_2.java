// Stand-in for Google Mobile Ads (not served by any registry): offline, every load gets no fill
// unless a test has TestAds serve one.
package com.google.android.gms.ads.w;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** The app-open ad. */
public class a_2 extends FullScreenAd {
    /** Loads an app-open ad in the given orientation. */
    public static void a(Context context, String adUnitId, AdRequest request, int orientation, a_3 callback) {
        deliver(new a_2(), callback::b, callback::a);
    }

    /** Sets the full-screen callback. */
    public void b(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    /** Shows the ad. */
    public void c(Activity activity) {
        showOn(activity);
    }

    /** The load callback. */
    public abstract static class a_3 {
        /** Loaded. */
        public void b(a_2 ad) {
        }

        /** Failed to load. */
        public void a(LoadAdError error) {
        }
    }
}

// Stand-in for Google Mobile Ads (not served by any registry): offline, every load gets no fill
// unless a test has TestAds serve one.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** What the interstitial and app-open ads share: shown once, then dismissed on the next turn. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    /** Answers a load on the main looper: the ad while TestAds fills, else no fill. */
    protected static <T extends FullScreenAd> void deliver(T ad, Consumer<T> loaded, Consumer<LoadAdError> failed) {
        // Fill is read at load time.
        boolean fill = TestAds.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded.accept(ad);
            } else {
                failed.accept(TestAds.noFill());
            }
        });
    }

    protected void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showOn(Activity activity) {
        if (activity == null || shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "com.google.android.gms.ads",
                        activity == null ? "No activity to show on." : "The ad has already been shown."));
            }
            return;
        }
        // No screen is drawn, unlike the SDK: showing is reported at once, dismissal on the next
        // main-looper turn.
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
        }
    }
}

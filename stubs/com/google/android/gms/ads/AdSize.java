// Stand-in for Google Mobile Ads (not served by any registry): offline, every load gets no fill
// unless a test has TestAds serve one.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner size for the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
                                                                          int width) {
        // Context ignored: height is width*50/320 held within 50–90, e.g. 400 gives 62.
        return new AdSize(width, Math.max(50, Math.min(90, width * 50 / 320)));
    }
}

// Stand-in for Google Mobile Ads (not served by any registry): offline, every load gets no fill
// unless a test has TestAds serve one.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: a real view, which stays empty while nothing fills it. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Releases the banner: its content is removed. */
    public void destroy() {
        removeAllViews();
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // Nothing is fetched or drawn: a fill only reserves the height, e.g. 50 dp at density 2
        // gives 100 px.
        if (TestAds.fill) {
            float density = getResources().getDisplayMetrics().density;
            setMinimumHeight((int) (adSize.height * density));
        }
    }
}

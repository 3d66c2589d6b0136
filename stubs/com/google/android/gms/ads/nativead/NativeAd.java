// Stand-in for Google Mobile Ads (not served by any registry): offline, every load gets no fill
// unless a test has TestAds serve one.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** A native ad's assets; the optional ones may be null. */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final String price;
    private final Double starRating;
    private final String store;
    private final String advertiser;
    private final MediaContent mediaContent;

    public NativeAd(String headline, String body, String callToAction, Image icon, String price,
                    Double starRating, String store, String advertiser, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.starRating = starRating;
        this.store = store;
        this.advertiser = advertiser;
        this.mediaContent = mediaContent;
    }

    /** Destroys the ad: offline it holds nothing to release. */
    public void a() {
    }

    /** Advertiser. */
    public String b() {
        return advertiser;
    }

    /** Body. */
    public String c() {
        return body;
    }

    /** Call to action. */
    public String d() {
        return callToAction;
    }

    /** Headline. */
    public String e() {
        return headline;
    }

    /** Icon. */
    public Image f() {
        return icon;
    }

    /** Media content. */
    public MediaContent g() {
        return mediaContent;
    }

    /** Price. */
    public String h() {
        return price;
    }

    /** Star rating. */
    public Double i() {
        return starRating;
    }

    /** Store. */
    public String j() {
        return store;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        /** The drawable. */
        public Drawable a() {
            return drawable;
        }
    }
}

// Stand-in for Google Mobile Ads (not served by any registry): offline, every load gets no fill
// unless a test has TestAds serve one.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

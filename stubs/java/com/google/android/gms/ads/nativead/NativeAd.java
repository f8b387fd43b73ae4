// Stand-in for Google Mobile Ads' NativeAd (the SDK is not rebuilt here): an ad with a headline.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    /**
     * Built directly here; the SDK's NativeAd is abstract and is loaded through AdLoader.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }
}

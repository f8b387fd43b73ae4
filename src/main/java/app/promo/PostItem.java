/*
 * One post of the feed grid, built by MainActivity from the posts array. imagePath is a file name
 * that is joined to both the thumbnail and the full-image base URLs.
 */
package app.promo;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * A post of the feed. A tap on its thumbnail may use the ads it carries; both are null unless set.
 */
public class PostItem {
    public String imagePath;
    public String title;
    public InterstitialAd interstitialAd;
    public StartAppAd startAppAd;

    public PostItem(String imagePath, String title) {
        this.imagePath = imagePath;
        this.title = title;
    }
}

/*
 * Handles the end of a StartApp interstitial shown on a tap. A hidden ad resets the shared click
 * count, reloads adapter.startAppAd in place and opens the held viewer intent. An ad that is not
 * displayed only opens the viewer.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Opens the viewer once the StartApp interstitial closes or is not displayed. After a shown ad the
 * click count starts again and the ad loads anew.
 */
public class StartAppAdDisplayListener implements AdDisplayListener {
    public final MixedAdAdapter adapter;
    public final Context context;
    public final Intent intent;

    public StartAppAdDisplayListener(MixedAdAdapter adapter, Context context, Intent intent) {
        this.adapter = adapter;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void adHidden(Ad ad) {
        MixedAdAdapter.clicks = 0;
        adapter.startAppAd.loadAd();
        MixedAdAdapter.startActivityLogged(context, intent);
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        MixedAdAdapter.startActivityLogged(context, intent);
    }
}

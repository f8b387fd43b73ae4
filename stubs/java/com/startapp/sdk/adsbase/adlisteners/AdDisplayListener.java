// Stand-in for StartApp's AdDisplayListener (the SDK is not rebuilt here).
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

/**
 * Lacks adClicked, which StartApp's AdDisplayListener also declares.
 */
public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adNotDisplayed(Ad ad);
}

// Stand-in for AppLovin MAX's MaxAd (the SDK is not rebuilt here).
package com.applovin.mediation;

/**
 * Declares no methods here, unlike MAX's MaxAd, which has getters such as getAdUnitId.
 */
public interface MaxAd {
}

// Stand-in for AppLovin MAX's MaxError (the SDK is not rebuilt here).
package com.applovin.mediation;

/**
 * Only getMessage here; MAX's MaxError also has getCode.
 */
public interface MaxError {
    String getMessage();
}

// Stand-in for the ad SDK's interstitial settings, which no registry here serves: only the
// members that MainActivity calls; no ads are shown.
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {
    public AutoInterstitialPreferences setSecondsBetweenAds(int seconds) {
        return this;
    }
}

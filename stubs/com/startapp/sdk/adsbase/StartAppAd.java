// Stand-in for the ad SDK's ad class, which no registry here serves: only the members that
// MainActivity calls, and it shows no ads.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
    }

    public static void onBackPressed(Context context) {
    }
}

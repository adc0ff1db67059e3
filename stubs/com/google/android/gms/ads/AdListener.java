// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}

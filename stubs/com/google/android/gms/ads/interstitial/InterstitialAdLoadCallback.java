// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}

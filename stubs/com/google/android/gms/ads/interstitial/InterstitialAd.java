// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.postLoad(() -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }
}

// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        // Ignores context, unit id and request, unlike the SDK, which requests that unit.
        MobileAds.postLoad(() -> loadCallback.onAdLoaded(new AppOpenAd()), loadCallback::onAdFailedToLoad);
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}

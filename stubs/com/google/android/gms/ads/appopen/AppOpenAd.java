// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        MobileAds.postLoad(() -> loadCallback.onAdLoaded(new AppOpenAd()), loadCallback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.showFullScreen(callback);
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}

// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.postLoad(() -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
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
}

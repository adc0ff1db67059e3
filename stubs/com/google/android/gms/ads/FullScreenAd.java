// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in only: what the app-open and interstitial ads share. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ad is shown, makes its impression, then is closed on the main looper (fails after failNextShow). */
    public void show(Activity activity) {
        if (MobileAds.failNextShow) {
            MobileAds.failNextShow = false;
            callback.onAdFailedToShowFullScreenContent(new AdError("Ad failed to show."));
            return;
        }
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}

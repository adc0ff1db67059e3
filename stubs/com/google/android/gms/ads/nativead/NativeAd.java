// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public String getHeadline() {
        return "Test Ad";
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }
}

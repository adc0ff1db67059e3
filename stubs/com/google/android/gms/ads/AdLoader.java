// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener, AdListener adListener) {
        this.listener = listener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.postLoad(() -> listener.onNativeAdLoaded(new NativeAd()), adListener::onAdFailedToLoad);
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored in this stub, whereas the real builder uses them
         * to request ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener, adListener);
        }
    }
}

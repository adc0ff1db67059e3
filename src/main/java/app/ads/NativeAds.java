/*
 * Loads native ads and shows them in TemplateView templates, keyed by a string the caller chooses.
 * A loaded ad is kept per key and reused for later calls with that key, and a per-key flag drops
 * requests while one is in flight. Premium users get no request, and the view is hidden when the
 * caller asks for that. The key "-1" bypasses both the cache and the in-flight flag, so each call
 * with it requests a new ad.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.HashMap;

import app.res2.Analytics;

import common.PremiumManager;

public abstract class NativeAds {

    /**
     * Nothing here removes entries, so a key is loaded only once.
     */
    private static final HashMap<String, NativeAd> nativeAdCache = new HashMap<>();
    /**
     * True while a request for that key is in flight.
     */
    private static final HashMap<String, Boolean> nativeLoadingFlags = new HashMap<>();

    /**
     * Shorthand that hides the view if the user is premium or the load fails.
     */
    public static void loadNativeAd(final Context context, final TemplateView templateView, final String key) {
        loadNativeAdInto(context, templateView, key, true);
    }

    public static void loadNativeAdInto(final Context context, final TemplateView view, final String key,
                                        final boolean hideViewOnFailure) {
        Log.d(AppAds.TAG, "singleNative " + key + " " + nativeAdCache.get(key));
        if (PremiumManager.getInstance().isPremium()) {
            if (hideViewOnFailure && view != null) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        // A cache hit shows the same NativeAd object again, in whatever view is passed now, and
        // makes no new request.
        if (nativeAdCache.get(key) != null) {
            if (view != null) {
                showNativeAd(nativeAdCache.get(key), view);
            }
            return;
        }
        // The key "-1" is neither cached nor guarded against parallel loads
        if (!key.equals("-1")) {
            Boolean loading = nativeLoadingFlags.get(key);
            // A null entry means the key was never requested.
            if (loading != null && loading) {
                Log.v(AppAds.TAG, "singleNative " + key + " đang loading rồi bỏ qua");
                return; // Already loading -> skip
            }
            nativeLoadingFlags.put(key, true);
        }

        // Places the AdChoices icon in the top-left corner of the ad.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                .build();

        AdLoader adLoader = new AdLoader.Builder(context, AppAds.getNativeAdId())
                .withNativeAdOptions(adOptions)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull final NativeAd ad) {
                        Analytics.getInstance().logEvent("ads_native_loaded");
                        Log.d(AppAds.TAG, "Ad NativeAd was loaded  " + ad);
                        ad.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                Analytics.getInstance().logAdRevenue(adValue, ad.getResponseInfo(),  "Native Ads");
                            }
                        });
                        // An ad for "-1" is shown but not kept, so the next "-1" call loads again.
                        if (!key.equals("-1")) {
                            nativeAdCache.put(key, ad);
                        }
                        if (view != null) {
                            showNativeAd(ad, view);
                        }
                        nativeLoadingFlags.put(key, false); // Finished loading
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.d(AppAds.TAG, "Ad NativeAd NOT load  " + adError.getMessage());
                        // With hideViewOnFailure false, the view keeps whatever visibility it had.
                        if (hideViewOnFailure && view != null) {
                            view.setVisibility(View.GONE);
                        }
                        // Resetting the flag lets a later call for this key retry the load.
                        nativeLoadingFlags.put(key, false); // Finished loading
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Analytics.getInstance().logEvent("ads_native_impress");
                    }
                })
                .build();

        // The request is issued here; the listeners above run later, when the result arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
        Analytics.getInstance().logEvent("ads_native_load");

    }

    /**
     * Also makes the view visible, which undoes a GONE set earlier by the premium or failure path.
     */
    private static void showNativeAd(NativeAd nativeAd, TemplateView templateView) {
        Log.d(AppAds.TAG, "showNativeView " + nativeAd + " " + templateView);
        if (templateView != null && nativeAd != null) {
            templateView.setNativeAd(nativeAd);
            templateView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Keeps one app-open ad and one interstitial ("popup") ad in static fields. It loads each ad on
 * request and shows it over a caller's activity. setupOpenAppAds and setupPopupAds start a load
 * when the user is not premium and there is neither a load in flight nor a held ad. The load
 * callbacks store the ad, log its revenue and install full-screen callbacks. showOpenAd and
 * showPopupAd record the activity and callback, then either show the held ad or run the callback
 * at once; after a shown ad is dismissed or fails to show, the stored callback runs later and the
 * ad is cleared, so setup must be called again before the next show. Remote-config getters supply
 * the popup interval and several display flags.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.res2.Analytics;

import host.AdsHost;

import common.PremiumManager;

/**
 * Holds only static members, so all callers share one set of ads, flags and callbacks. Being
 * abstract, it cannot be instantiated directly.
 */
public abstract class AppAds {
    /**
     * Log tag that ConsentManager and NativeAds also use. It is public and not final, so any
     * assignment changes the tag for all three classes.
     */
    public static String TAG = "DemoApp Ads";

    /**
     * Set when a load starts and reset by both load callbacks. Together with a held ad, it stops
     * setupOpenAppAds from starting a second load.
     */
    private static boolean openAdLoading = false;
    private static boolean popupAdLoading = false;
    private static AppOpenAd openAd;
    /**
     * Set by showOpenAd, read by the delayed runnable after dismissal or a failed show, and nulled
     * by clearOpenAd.
     */
    public static AdCallback openAdCallback;
    private static InterstitialAd popupAd;
    public static AdCallback popupAdCallback;
    /**
     * Last activity passed to either show method. The full-screen callbacks of both ads read it
     * for the foreground check, and the popup dismissal uses it as the Context when saving the
     * time.
     */
    private static Activity currentActivity;

    /**
     * Tells the caller it may go on. The show methods run it when they skip an ad or when show
     * throws, and the delayed runnables run it after the ad closes.
     */
    public interface AdCallback {
        void onFinished();
    }

    /**
     * Requests an app-open ad with a default AdRequest. The result only arrives in the callback,
     * so openAdLoading stays true until onAdLoaded or onAdFailedToLoad runs.
     */
    private static void loadOpenAd(final Context context) {
        openAdLoading = true;

        AdRequest request = new AdRequest.Builder().build();

        Analytics.getInstance().logEvent("ads_open_load");

        AppOpenAd.load(context, getOpenAdId(), request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull final AppOpenAd ad) {
                        Analytics.getInstance().logEvent("ads_open_loaded");
                        ad.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                Analytics.getInstance().logAdRevenue(adValue, ad.getResponseInfo(), "Open Ads");
                            }
                        });

                        Log.d(TAG, "Ad OpenApp was loaded.");

                        // The flag is cleared and the ad stored before the full-screen callback is
                        // set. From here on, isOpenAdLoaded reports true and setupOpenAppAds will
                        // not reload.
                        openAdLoading = false;
                        openAd = ad;
                        openAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad OpenApp dismissed fullscreen content.");
                                try {
                                    // The callback runs 500 ms after dismissal. It only runs if
                                    // the activity passed to the last show call is an AdsHost that
                                    // is in the foreground at that moment. Otherwise the caller's
                                    // flow gets no callback from here; the ad is cleared either way.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            try {
                                                if (((AdsHost) currentActivity).isInForeground()) {
                                                    if (openAdCallback != null) {
                                                        openAdCallback.onFinished();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Clearing comes after the callback, so a
                                            // setupOpenAppAds call made inside onFinished still
                                            // sees the old ad and starts no new load.
                                            clearOpenAd();
                                        }
                                    }, 500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Runs right away, about 500 ms before the delayed callback and
                                // the clearing.
                                Analytics.getInstance().setFullScreenAdShowing(false);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e(TAG, "Ad OpenApp failed to show fullscreen content.");
                                try {
                                    // Uses the same delayed callback and clearing as on dismissal,
                                    // so a failed show also ends with no ad held.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            try {
                                                if (((AdsHost) currentActivity).isInForeground()) {
                                                    if (openAdCallback != null) {
                                                        openAdCallback.onFinished();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            clearOpenAd();
                                        }
                                    }, 500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Analytics.getInstance().setFullScreenAdShowing(false);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                                Analytics.getInstance().logEvent("ads_open_impress");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad OpenApp showed fullscreen content.");
                                Analytics.getInstance().setFullScreenAdShowing(true);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "OpenApp " + loadAdError.getMessage());
                        // clearOpenAd also drops any stored callback. With the flag reset and no
                        // ad held, the next setupOpenAppAds call retries the load.
                        openAdLoading = false;
                        clearOpenAd();
                    }
                });

        // Runs right after the load is issued, before its result arrives.
        Log.d(TAG, "Ad OpenApp start loading... " + request.isTestDevice(context));
    }

    /**
     * Interstitial counterpart of loadOpenAd with the same flag handling, plus attribution events
     * when the ad loads and when it is displayed.
     */
    private static void loadPopupAd(final Context context) {
        popupAdLoading = true;

        AdRequest request = new AdRequest.Builder().build();

        Analytics.getInstance().logEvent("ads_inter_load");
        InterstitialAd.load(context, getInterstitialAdId(), request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull final InterstitialAd ad) {
                        Analytics.getInstance().logEvent("ads_inter_loaded");
                        ad.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                Analytics.getInstance().logAdRevenue(adValue, ad.getResponseInfo(), "Inter Ads");
                            }
                        });

                        Log.d(TAG, "Ad Popup was loaded.");
                        Analytics.getInstance().logAttributionEvent("af_inters_api_called");
                        popupAdLoading = false;
                        popupAd = ad;
                        popupAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad Popup dismissed fullscreen content.");
                                try {
                                    // Only dismissal records the time. A failed show leaves the
                                    // previous value, so it does not restart the interval that
                                    // showPopupAd checks.
                                    savePopupLoadTime(currentActivity);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            try {
                                                if (((AdsHost) currentActivity).isInForeground()) {
                                                    if (popupAdCallback != null) {
                                                        popupAdCallback.onFinished();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Cleared after the callback for the same reason as
                                            // the app-open ad: a setupPopupAds call made inside
                                            // onFinished still sees the old ad.
                                            clearPopupAd();
                                        }
                                    }, 500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Analytics.getInstance().setFullScreenAdShowing(false);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e(TAG, "Ad Popup failed to show fullscreen content.");
                                try {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            try {
                                                if (((AdsHost) currentActivity).isInForeground()) {
                                                    if (popupAdCallback != null) {
                                                        popupAdCallback.onFinished();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            clearPopupAd();
                                        }
                                    }, 500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Analytics.getInstance().setFullScreenAdShowing(false);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                                Analytics.getInstance().logEvent("ads_inter_impress");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad Popup showed fullscreen content.");
                                Analytics.getInstance().logAttributionEvent("af_inters_displayed");
                                Analytics.getInstance().setFullScreenAdShowing(true);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "Popup " + loadAdError.getMessage());
                        popupAdLoading = false;
                        clearPopupAd();
                    }
                });
    }

    /**
     * Stores the current epoch time in milliseconds. showPopupAd subtracts it from the clock to
     * get the time since the last dismissed interstitial.
     */
    public static void savePopupLoadTime(Context context) {
        long time = System.currentTimeMillis();
        PrefsStore.putLong(context, "TimeLoadPopupAds", time);
    }

    public static void setupOpenAppAds(Context context) {
        Log.d(TAG, "setupOpenAppAds " + PremiumManager.getInstance().isPremium() + " " + false + " " + openAdLoading + " " + (openAd != null));
        // Loads only for non-premium users with no load in flight and no ad held. Repeat calls do
        // nothing until the ad is cleared after a show or a failed load.
        if (!PremiumManager.getInstance().isPremium() && !openAdLoading && openAd == null) {
            loadOpenAd(context);
        }
    }

    public static void setupPopupAds(Context context) {
        Log.d(TAG, "setupPopupAdmobAds " + PremiumManager.getInstance().isPremium() + " " + false + " " + popupAdLoading + " " + (popupAd != null));
        // Applies the same three conditions as setupOpenAppAds to the interstitial state.
        if (!PremiumManager.getInstance().isPremium() && !popupAdLoading && popupAd == null) {
            loadPopupAd(context);
        }
    }

    public static String getCollapsibleAdId() {
        return "YOUR_COLLAPSIBLE_AD_UNIT_ID";
    }

    public static String getNativeAdId() {
        return "YOUR_NATIVE_AD_UNIT_ID";
    }

    public static String getOpenAdId() {
        return "YOUR_APP_OPEN_AD_UNIT_ID";
    }

    public static String getInterstitialAdId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    /**
     * The value is in seconds, since showPopupAd multiplies it by 1000. If reading remote config
     * throws, 10 is used, which gives a 10 000 ms gap between interstitials.
     */
    public static long getAdsInterval() {
        try {
            return Analytics.getInstance().remoteConfig.getLong("ads_interval");
        } catch (Exception ex) {
            Log.e(TAG, "getAds_interval " + ex.getMessage());
            return 10;
        }
    }

    /**
     * Exceptions from initialization are swallowed, and completion is only logged; no load in this
     * class waits for it.
     */
    public static void initAds(Context context) {
        try {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    Log.d(TAG, "MobileAds onInitializationComplete");
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * True from a successful load until the clearing that follows a dismissal or a failed show.
     */
    public static boolean isOpenAdLoaded() {
        return openAd != null;
    }

    private static boolean isPopupAdLoaded() {
        return popupAd != null;
    }

    /**
     * Starts as true, so a remote-config read that throws leaves the flag on; otherwise the
     * fetched value is returned. The four getters below follow the same rule with their own keys.
     */
    public static boolean isShowCollapAd() {
        boolean showCollap = true;
        try {
            showCollap = Analytics.getInstance().remoteConfig.getBoolean("show_collap_ad");
        } catch (Exception ex) {
            Log.e(TAG, "showCollapAd " + ex.getMessage());
        }
        return showCollap;
    }
    public static boolean isShowInterPermission() {
        boolean showInterPermission = true;
        try {
            showInterPermission = Analytics.getInstance().remoteConfig.getBoolean("show_inter_permission");
        } catch (Exception ex) {
            Log.e(TAG, "showInterPermission " + ex.getMessage());
        }
        return showInterPermission;
    }
    public static boolean isShowNativeLanguage() {
        boolean showNativeLanguage = true;
        try {
            showNativeLanguage = Analytics.getInstance().remoteConfig.getBoolean("show_native_language");
        } catch (Exception ex) {
            Log.e(TAG, "showNativeLanguage " + ex.getMessage());
        }
        return showNativeLanguage;
    }
    public static boolean isShowNativeOnboard() {
        boolean showNativeOnboard = true;
        try {
            showNativeOnboard = Analytics.getInstance().remoteConfig.getBoolean("show_native_onboard");
        } catch (Exception ex) {
            Log.e(TAG, "showNativeOnboard " + ex.getMessage());
        }
        return showNativeOnboard;
    }
    public static boolean isShowNativePermission() {
        boolean showNativePermission = true;
        try {
            showNativePermission = Analytics.getInstance().remoteConfig.getBoolean("show_native_permission");
        } catch (Exception ex) {
            Log.e(TAG, "showNativePermission " + ex.getMessage());
        }
        return showNativePermission;
    }

    /**
     * The activity must not be null, since every path calls its runOnUiThread. The activity and
     * callback are stored first so the ad's full-screen callbacks use them.
     */
    public static void showOpenAd(Activity activity, final AdCallback callback) {
        currentActivity = activity;
        openAdCallback = callback;
        // A null callback means the ad is not shown even when one is held. With no ad held, the
        // callback runs at once on the UI thread.
        if (callback == null || openAd == null) {
            activity.runOnUiThread(() -> skipOpenAd(callback));
            return;
        }
        // The ad is shown only while the host is in the foreground; otherwise the callback runs directly
        boolean inForeground = false;
        try {
            // An activity that is not an AdsHost throws on the cast, which leaves inForeground
            // false and skips the ad.
            inForeground = ((AdsHost) activity).isInForeground();
        } catch (Exception ex) {
        }
        if (!inForeground) {
            activity.runOnUiThread(() -> invokeCallback(callback));
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again because the runnable runs later and the ad may have been
                    // cleared in the meantime. In that case neither show nor the callback happens
                    // here.
                    if (openAd != null) {
                        openAd.show(activity);
                    }
                } catch (Exception ex) {
                    // A throwing show runs the callback directly. openAdCallback stays set,
                    // because nothing clears it on this path.
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        });

    }

    private static void skipOpenAd(AdCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Checks, in order, premium status, the time since the last dismissed interstitial, whether an
     * ad is held and whether the host is in the foreground. The first failing check runs the
     * callback on the UI thread instead. Unlike showOpenAd, a null callback does not stop the ad
     * from showing.
     */
    public static void showPopupAd(Activity activity, final AdCallback callback) {
        currentActivity = activity;
        popupAdCallback = callback;

        if (!PremiumManager.getInstance().isPremium()) {
            long interval = AppAds.getAdsInterval();
            long lastShow = PrefsStore.getLong(activity, "TimeLoadPopupAds");
            long diff = System.currentTimeMillis() - lastShow;
            Log.d(TAG, "showPopupAds " + diff + "   " + interval);
            // Example: with an interval of 10 and the last dismissal 4000 ms ago, 4000 < 10 000,
            // so the ad is skipped; after 12 000 ms it may show.
            if (diff < interval * 1000) {
                activity.runOnUiThread(() -> skipPopupInterval(callback));
                return;
            }

            if (isPopupAdLoaded()) {
                boolean inForeground = false;
                try {
                    inForeground = ((AdsHost) activity).isInForeground();
                } catch (Exception ex) {
                }
                if (!inForeground) {
                    activity.runOnUiThread(() -> skipPopupAd(callback));
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (popupAd != null) {
                                // Eligibility is logged only when show is actually attempted with
                                // an ad in hand.
                                Analytics.getInstance().logAttributionEvent("af_inters_ad_eligible");
                                popupAd.show(activity);
                            }
                        } catch (Exception ex) {
                            if (callback != null) {
                                callback.onFinished();
                            }
                        }
                    }
                });
            } else {
                activity.runOnUiThread(() -> skipPopupNotReady(callback));
            }
        } else {
            activity.runOnUiThread(() -> skipPremiumAds(callback));
        }
    }

    /**
     * This, the other skip helpers and invokeCallback all do the same thing: run onFinished if the
     * callback is non-null. Their names mark the reason at each call site.
     */
    private static void skipPremiumAds(AdCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    private static void skipPopupInterval(AdCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    private static void skipPopupAd(AdCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    private static void skipPopupNotReady(AdCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Nulling the ad lets the next setupOpenAppAds call load a new one; the loading flag is left
     * as it is.
     */
    private static void clearOpenAd() {
        openAd = null;
        openAdCallback = null;
    }

    private static void clearPopupAd() {
        popupAd = null;
        popupAdCallback = null;
    }

    private static void invokeCallback(AdCallback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }

}

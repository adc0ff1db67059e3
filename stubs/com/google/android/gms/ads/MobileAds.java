// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public class MobileAds {
    /** Set by a test: the next ad load fails. */
    public static boolean failNextLoad;
    /** Set by a test: the next show() fails. */
    public static boolean failNextShow;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    /** Stand-in only: posts a load's result (a test ad, or a failure after failNextLoad) on the main looper. */
    public static void postLoad(Runnable loaded, Consumer<LoadAdError> failed) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                failed.accept(new LoadAdError("No fill."));
            } else {
                loaded.run();
            }
        });
    }
}

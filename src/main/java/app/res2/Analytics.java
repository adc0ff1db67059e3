/*
 * Keeps one shared Analytics, created on the first getInstance call, that writes events,
 * attribution events and ad revenue to Logcat under the tag "Analytics". It also holds a new
 * BaseConfig and the Firebase Remote Config instance.
 */
package app.res2;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.huyanh.base.dao.BaseConfig;

/** The app's analytics; the analytics services are not here, so each event is written to Logcat. */
public class Analytics {
    private static final String TAG = "Analytics";
    private static Analytics instance;
    public FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    private final BaseConfig config = new BaseConfig();
    private boolean fullScreenAdShowing;

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String event) {
        Log.d(TAG, event);
    }

    public void logAttributionEvent(String event) {
        Log.d(TAG, "attribution " + event);
    }

    public void logAdRevenue(AdValue adValue, ResponseInfo responseInfo, String adKind) {
        // Micros are divided by one million to give the currency amount, so 2500000 micros with
        // currency code USD logs "revenue <kind> 2.5 USD".
        Log.d(TAG, "revenue " + adKind + " " + adValue.getValueMicros() / 1000000.0 + " " + adValue.getCurrencyCode());
    }

    public void setFullScreenAdShowing(boolean showing) {
        fullScreenAdShowing = showing;
    }

    public BaseConfig getConfig() {
        return config;
    }
}

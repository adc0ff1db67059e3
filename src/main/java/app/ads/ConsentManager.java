/*
 * Gathers user consent through the User Messaging Platform and starts the ads SDK once ads may be
 * requested. requestConsent asks for a consent-info update; on success the consent form is loaded
 * and shown if required, and its dismissal decides the result passed to the callback. Separately,
 * if consent info already allows ads when the request is issued, ads are initialized and the
 * callback gets true at once, so a caller may receive more than one result. The AtomicBoolean
 * limits ads initialization to a single run.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import common.ThreadHelper;

public class ConsentManager {
    private static ConsentManager instance;
    private final AtomicBoolean consentRequested = new AtomicBoolean(false);

    public interface ConsentCallback {
        void onConsentResult(boolean canRequestAds);
    }

    /**
     * Created lazily on the first call, then reused.
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    private void initAdsOnce(Activity activity, ConsentCallback callback) {
        // getAndSet returns the old value, so only the first caller past this point initializes,
        // even when both the immediate check and the form dismissal get here.
        if (consentRequested.getAndSet(true)) {
            return;
        }
        // With a callback, ads are initialized on the calling thread before the result is
        // reported. Without one, initialization runs in the background through ThreadHelper.
        if (callback != null) {
            AppAds.initAds(activity);
            return;
        }
        ThreadHelper.runInBackground(() -> initAds(activity));
    }

    private static void initAds(Activity activity) {
        AppAds.initAds(activity);
    }

    private void onConsentFormDismissed(ConsentInformation consentInfo, Activity activity, ConsentCallback callback, FormError formError) {
        if (formError != null) {
            Log.w(AppAds.TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // Read after the form closes, so it reflects any choice made in the form.
        if (consentInfo.canRequestAds()) {

            initAdsOnce(activity, callback);
            if (callback != null) {
                callback.onConsentResult(true);
            }
        } else {
            if (callback != null) {
                callback.onConsentResult(false);
            }
        }
    }

    private void showConsentForm(Activity activity, ConsentInformation consentInfo, ConsentCallback callback) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> onConsentFormDismissed(consentInfo, activity, callback, formError));
    }

    private static void onConsentInfoFailed(ConsentCallback callback, FormError formError) {
        Log.w(AppAds.TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        if (callback != null) {
            callback.onConsentResult(false);
        }
    }

    public void requestConsent(Activity activity, ConsentCallback callback) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(activity);
        consentInfo.requestConsentInfoUpdate(activity, params, () -> showConsentForm(activity, consentInfo, callback), formError -> onConsentInfoFailed(callback, formError));
        if (consentInfo.canRequestAds()) {
            initAdsOnce(activity, callback);
            if (callback != null) {
                callback.onConsentResult(true);
            }
        }
    }
}

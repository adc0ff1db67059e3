// Stand-in for the User Messaging Platform: the consent service is not available here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** Ads may be requested after the first successful update; that is stored for later runs. */
public class ConsentInformation {
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("ump", Context.MODE_PRIVATE);
    }

    /**
     * Ignores activity and params, unlike the UMP SDK.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        FormError error = UserMessagingPlatform.failNextUpdate;
        UserMessagingPlatform.failNextUpdate = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                onFailure.onConsentInfoUpdateFailure(error);
            } else {
                // Each success sets canRequestAds, which the real SDK instead derives from the
                // user's consent status.
                prefs.edit().putBoolean("canRequestAds", true).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public boolean canRequestAds() {
        return prefs.getBoolean("canRequestAds", false);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}

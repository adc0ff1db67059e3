// Stand-in for the User Messaging Platform: the consent service is not available here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    /** Set by a test: the next consent-info update fails with this error. */
    public static FormError failNextUpdate;

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** No form is required here, so this reports the dismissal with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}

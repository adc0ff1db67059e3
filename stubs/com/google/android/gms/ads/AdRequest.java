// Stand-in for the Google Mobile Ads SDK: the ad service is not available here.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    /** Every request here gets a test ad. */
    public boolean isTestDevice(Context context) {
        return true;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

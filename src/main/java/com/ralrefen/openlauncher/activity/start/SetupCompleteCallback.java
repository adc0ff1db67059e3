/*
 * Ad callback that, once the setup popup ad ends, resets the default home and closes
 * PermissionActivity.
 */
package com.ralrefen.openlauncher.activity.start;

import util.LauncherUtils;

import app.ads.AppAds;

class SetupCompleteCallback implements AppAds.AdCallback {
    final PermissionActivity activity;

    SetupCompleteCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        LauncherUtils.resetDefaultHome(activity);
        activity.finish();
    }
}

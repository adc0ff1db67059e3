/*
 * Watches the overlay app-op. When overlay drawing is allowed, it starts a fresh
 * PermissionActivity, which then re-evaluates the permission state.
 */
package com.ralrefen.openlauncher.activity.start;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;

class OverlayOpChangedListener implements AppOpsManager.OnOpChangedListener {
    final PermissionActivity activity;

    OverlayOpChangedListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpChanged(String op, String packageName) {
        // The op may change for other reasons, so the permission is checked again rather than
        // assumed from the callback.
        if (Settings.canDrawOverlays(activity)) {
            Intent intent = new Intent(activity, PermissionActivity.class);
            activity.startActivity(intent);
        }
    }
}

/*
 * Handles the Grant tap on the notification-access step by opening the request and starting the
 * activity's once-a-second access poll.
 */
package com.ralrefen.openlauncher.activity.start;

import android.view.View;

import util.PermissionUtils;

class NotificationGrantClickListener implements View.OnClickListener {
    final OverlayGuideAnimationListener guide;

    NotificationGrantClickListener(OverlayGuideAnimationListener guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        PermissionUtils.requestNotificationAccess(guide.activity);
        // The handler is null after onDestroy or when onCreate went straight to setup, so no poll
        // is started then.
        if (guide.activity.handler != null) guide.activity.handler.post(guide.activity.permissionChecker);

    }
}

/*
 * Drives the switch from the overlay step to the notification-access step of PermissionActivity.
 * When the content has faded out, it replaces the texts, icon and button handlers, then fades the
 * content back in. It wires a Skip/Done button that ends the flow without that access.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.launcher.launcher2022.R;

class OverlayGuideAnimationListener extends AnimatorListenerAdapter {
    final PermissionActivity activity;

    OverlayGuideAnimationListener(PermissionActivity activity) {
        this.activity = activity;
    }

    /**
     * Setting the shared flag to true first means a later PermissionActivity instance whose
     * permission state is 0 goes straight to setup.
     */
    private void onDoneClicked(View v) {
        PermissionActivity.allGranted = true;
        activity.startSetup();
    }

    // Switches the faded-out content to the notification access step and fades it back in
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.binding.btnSkip.setVisibility(View.VISIBLE);
        activity.binding.btnSkip.setOnClickListener(this::onDoneClicked);
        activity.binding.tvTitle.setText(activity.getString(R.string.permision_activity_notification_title));
        activity.binding.ivIcon.setImageResource(R.drawable.permission_notification);
        activity.binding.tvMessage.setText(activity.getString(R.string.permision_activity_notification_msg));
        // The new Grant handler gets this listener so it can reach the activity's handler and
        // permission checker.
        activity.binding.btnGrant.setOnClickListener(new NotificationGrantClickListener(this));
        // GuideFadeEndListener hides the loading view when this fade-in ends.
        activity.binding.content.animate()
                .alpha(1)
                .setListener(new GuideFadeEndListener(this))
                .start();
    }
}

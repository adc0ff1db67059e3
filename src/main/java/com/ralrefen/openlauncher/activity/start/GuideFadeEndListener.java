/*
 * Hides the loading view once the permission screen's content has faded back in on the
 * notification-access step.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GuideFadeEndListener extends AnimatorListenerAdapter {
    final OverlayGuideAnimationListener guide;

    GuideFadeEndListener(OverlayGuideAnimationListener guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The loading view was made visible in PermissionActivity.onResume for state 2; it stays
        // shown through the whole fade-out and fade-in.
        guide.activity.binding.loadingView.setVisibility(View.GONE);
    }
}

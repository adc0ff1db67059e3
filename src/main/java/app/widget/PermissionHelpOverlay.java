/*
 * Full-screen help overlay added as its own window through WindowManager. It is removed when
 * tapped, or when an automatic timer fires 5 seconds after show. hide hides the view and removes
 * its window, ignoring removal errors.
 */
package app.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import databinding.PermissionHelpOverlayBinding;

import common.Logger;

public class PermissionHelpOverlay extends FrameLayout {
    public PermissionHelpOverlay(Context context) {
        super(context);
        initView();
    }

    private PermissionHelpOverlayBinding binding;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = PermissionHelpOverlayBinding.inflate(inflater);
        addView(binding.getRoot(), new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap anywhere on the overlay dismisses it.
        setOnClickListener(v -> hide());
    }

    private void onAutoHide() {
        hide();
    }

    /**
     * It may run twice, after a tap and again from the timer. The second removeView throws, and
     * that error is ignored.
     */
    public void hide() {
        setVisibility(GONE);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            try {
                wm.removeView(this);
            } catch (Exception ignored) {
            }
        }
    }

    public void show() {
        try {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return;
            // Android O and later need TYPE_APPLICATION_OVERLAY; older versions use TYPE_PHONE.
            // Both fill the screen and are translucent.
            WindowManager.LayoutParams params = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT)
                    : new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            // addView throws if the window cannot be added; the error is logged and the overlay is
            // not shown.
            wm.addView(this, params);
            // Schedules dismissal after 5000 ms.
            postDelayed(this::onAutoHide, 5000);
        } catch (Exception e) {
            Logger.logError("show permission help", e);
        }
    }
}

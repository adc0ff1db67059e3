/*
 * Leads the user through the overlay permission and then notification access. After that it runs
 * setup: default wallpaper, marking the permission step as seen, an optional popup ad, and
 * resetting the default home. The state from getPermissionState chooses the step each time
 * onResume runs. Granting a permission starts a new instance of this activity, either from the
 * AppOps watcher or from the polling runnable. The static allGranted flag is shared by all
 * instances and records whether a check has failed in this process.
 */
package com.ralrefen.openlauncher.activity.start;

import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import app.ads.AppAds;
import app.ads.NativeAds;

import databinding.ActivityPermissionBinding;

import com.ralrefen.openlauncher.Application;
import com.launcher.launcher2022.R;

import util.AppPreferences;
import util.LauncherUtils;
import util.PermissionUtils;

import host.AdsHost;

import common.Logger;
import common.ThreadHelper;

public class PermissionActivity extends AdsHost {
    ActivityPermissionBinding binding;

    /**
     * Created only when the permission UI is shown and set to null in onDestroy; both helpers
     * check it before posting.
     */
    Handler handler;

    /**
     * Registered at most once, in requestOverlayPermission, and unregistered in onDestroy.
     */
    OverlayOpChangedListener overlayWatcher;

    // Polls every second until notification access is granted, then restarts this screen
    Runnable permissionChecker = new Runnable() {
        @Override
        public void run() {
            if (PermissionUtils.hasNotificationAccess(PermissionActivity.this)) {
                try {
                    Intent intent = new Intent(PermissionActivity.this, PermissionActivity.class);
                    startActivity(intent);
                } catch (Exception e) {

                }
            } else {
                // Because onDestroy nulls the handler, the poll stops re-posting itself once this
                // instance is destroyed.
                if (handler != null) {
                    handler.postDelayed(permissionChecker, 1000);
                }
            }
        }
    };

    // 0: all granted, 1: overlay permission missing, 2: notification access missing
    private int getPermissionState() {
        // The overlay check comes first, so state 1 wins when both permissions are missing. Before
        // Android M the overlay check is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            allGranted = false;
            return 1;
        }

        if (!PermissionUtils.hasNotificationAccess(this)) {
            allGranted = false;
            return 2;
        }

        return 0;
    }

    /**
     * It starts as true and is cleared by any failing check. Only onResume state 0 and the Done
     * button set it to true again.
     */
    static boolean allGranted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Requests dark status bar icons, and from Android O also dark navigation bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int visibility = getWindow().getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(visibility);
        }

        super.onCreate(savedInstanceState);

        // getPermissionState runs before the flag is read. Example: the overlay was missing
        // earlier, so the flag is false; a new instance with both granted still shows the UI, and
        // onResume state 0 then starts setup.
        if (getPermissionState() == 0 && allGranted) {
            startSetup();
            return;
        }

        handler = new Handler();
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (AppAds.isShowNativePermission()) {
            NativeAds.loadNativeAdInto(this, binding.nativeAdContainer, "1", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending permissionChecker posts and stops the AppOps watcher so neither
        // outlives this instance.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (overlayWatcher != null) {
            ((AppOpsManager) getSystemService(APP_OPS_SERVICE)).stopWatchingMode(overlayWatcher);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A null binding means onCreate already handed off to startSetup.
        if (binding == null) {
            return;
        }

        // Rechecked on every resume, because the user comes back here from the system settings
        // screens.
        switch (getPermissionState()) {
            case 0:
                allGranted = true;
                startSetup();
                break;
            case 1:
                // The overlay step has no skip; the Done/skip button appears only on the
                // notification step.
                binding.btnSkip.setVisibility(View.GONE);
                binding.tvTitle.setText(getString(R.string.permision_activity_draw_title));
                binding.ivIcon.setImageResource(R.drawable.permission_draw);
                binding.tvMessage.setText(getString(R.string.permision_activity_draw_msg));
                binding.btnGrant.setOnClickListener(this::requestOverlayPermission);
                break;
            case 2:
                binding.loadingView.setVisibility(View.VISIBLE);
                // After a 1000 ms pause the content fades out, and OverlayGuideAnimationListener
                // swaps in the notification step.
                binding.content.postDelayed(this::fadeOutContent, 1000);
                break;
        }
    }

    private void requestOverlayPermission(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            // The settings screen is opened only if some activity resolves the intent; the watcher
            // below is registered either way.
            if (intent.resolveActivity(getPackageManager()) != null) startActivityForResult(intent, 1252);

            // The null check keeps repeated Grant taps from registering more than one watcher.
            if (overlayWatcher == null) {
                overlayWatcher = new OverlayOpChangedListener(this);
                ((AppOpsManager) getSystemService(APP_OPS_SERVICE))
                        .startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getPackageName(), overlayWatcher);
            }
        }
    }

    private void fadeOutContent() {
        binding.content.animate()
                .alpha(0)
                .setListener(new OverlayGuideAnimationListener(this))
                .start();
    }

    /**
     * The setup step is marked as seen before leaving. With the popup ad enabled,
     * SetupCompleteCallback does the home reset and finish after the ad; otherwise they happen
     * here at once.
     */
    private void onSetupDone() {
        AppPreferences.getInstance().markPermissionSeen();
        if (AppAds.isShowInterPermission()) {
            AppAds.showPopupAd(this, new SetupCompleteCallback(this));
        } else {
            LauncherUtils.resetDefaultHome(this);
            finish();
        }
    }

    /**
     * Runs on a background thread from startSetup. Each wallpaper step catches and logs its own
     * failure, so onSetupDone is always reached.
     */
    private void setDefaultWallpaper() {
        try {
            WallpaperManager wpm = WallpaperManager.getInstance(this);
            wpm.setWallpaperOffsetSteps(1, 1);
            wpm.suggestDesiredDimensions(Application.getInstance().getScreenWidth(), Application.getInstance().getScreenHeight());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wpm.setResource(R.drawable.wallpaper_new, WallpaperManager.FLAG_SYSTEM);
            } else {
                wpm.setResource(R.drawable.wallpaper_new);
            }

        } catch (Exception e) {
            Logger.logError("set background default", e);
        }

        // From Android 13 the same drawable is also decoded and saved for wallpaper shuffle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_new);
                LauncherUtils.saveWallpaperShuffle(this, bitmap);
            } catch (Exception e) {
                Logger.logMessage("save file wallpaper shuffle " + e.getMessage());
            }
        }

        // Hops back to the UI thread because onSetupDone shows ads and finishes the activity.
        runOnUiThread(this::onSetupDone);
    }

    /**
     * Package-private so the Done listener can call it. The wallpaper setup runs only while the
     * permission step is still pending; otherwise it just resets the default home and finishes.
     */
    final void startSetup() {
        if (AppPreferences.getInstance().isPermissionNeeded()) {
            ThreadHelper.runInBackground(this::setDefaultWallpaper);
        } else {
            LauncherUtils.resetDefaultHome(this);
            finish();
        }
    }
}

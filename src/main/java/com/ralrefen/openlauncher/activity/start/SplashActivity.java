/*
 * Entry screen that starts the flow and routes to onboarding, then the language screen, then the
 * permission screen. Premium users wait 3 seconds. Other users first go through consent; if ads
 * are allowed, the open-app ad gets up to about 10 seconds to load. Whether the ad is shown or
 * times out, openNextScreen is the single exit.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.ads.AppAds;

import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.AppPreferences;

import app.ads.ConsentManager;

import host.AdsHost;

import common.Logger;
import common.PremiumManager;

public class SplashActivity extends AdsHost {
    private Handler handler;
    /**
     * Guards against acting on more than one consent result.
     */
    private boolean launched = false;

    private void onDelayedStart() {
        openNextScreen();
    }

    /**
     * Clears the pending 3000 ms start so the premium path cannot route twice. It can be called
     * from the ad callback or from the polling thread.
     */
    private void openNextScreen() {
        handler.removeCallbacksAndMessages(null);
        // Onboarding is checked before language setup, and the permission screen is the fallback;
        // each branch finishes this screen even when the start fails.
        if (AppPreferences.getInstance().isOnboardingNeeded()) {
            try {
                startActivity(new Intent(this, OnboardingActivity.class));
            } catch (Exception e) {
                Logger.logError("start OnboardingActivity", e);
            }
            finish();
        } else if (AppPreferences.getInstance().isLanguageSetupNeeded()) {
            try {
                Intent intent = new Intent(this, SettingsLanguage.class);
                intent.putExtra("splash", true);
                startActivity(intent);
            } catch (Exception e) {
                Logger.logError("start SettingsLanguage", e);
            }
            finish();
        } else {
            try {
                startActivity(new Intent(this, PermissionActivity.class));
            } catch (Exception e) {
                Logger.logError("start PermissionActivity", e);
            }
            finish();
        }
    }

    // Waits up to attempts * 100 ms for the open-app ad, otherwise moves on without it
    private void pollForReadyState(final int attempts) {
        new Thread() {
            @Override
            public void run() {
                int i;
                // Each try waits 100 ms, so attempts = 100 gives about 10 s before giving up.
                for (i = 0; i < attempts; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    if (AppAds.isOpenAdLoaded()) {
                        AppAds.showOpenAd(hostActivity, new AppAds.AdCallback() {
                            @Override
                            public void onFinished() {
                                openNextScreen();
                            }
                        });
                        // Breaking leaves i below attempts, which skips the fallback; the ad
                        // callback opens the next screen instead.
                        break;
                    }
                }

                // Reached only when every try ran without the ad loading, because the loop then
                // exits with i equal to attempts.
                if (i >= attempts) {
                    Log.e(AppAds.TAG, "nextMainActivity    i >= 100");
                    try {
                        openNextScreen();
                    } catch (Exception e) {
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // Launching with this action marks the premium "pre_version" flag and shows a welcome
        // toast before the normal flow.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction())) {
            if (getIntent().getAction().equals("com.os.premium.CHECK")) {
                PremiumManager.getInstance().putBoolean("pre_version", true);
                Toast.makeText(this, R.string.pre_welcom, Toast.LENGTH_LONG).show();
            }
        }
        setContentView(R.layout.activity_splash_v3);
        ((TextViewExt) findViewById(R.id.tvLoading)).setText(getString(R.string.app_name) + " " + getString(R.string.splash_loading));

        // Premium users skip consent and ads.
        if (PremiumManager.getInstance().isPremium()) {
            handler.postDelayed(this::onDelayedStart, 3000);
        } else {
            ConsentManager.getInstance().requestConsent(this, new ConsentManager.ConsentCallback() {
                @Override
                public void onConsentResult(boolean canShowAds) {
                    // Only the first consent result starts the flow; any later result is ignored.
                    if (launched) {
                        return;
                    }
                    launched = true;
                    // Ads are initialised and both ad types set up before polling, so the open-app
                    // ad can load while polling.
                    if (canShowAds) {
                        AppAds.initAds(SplashActivity.this);
                        AppAds.setupOpenAppAds(hostActivity);
                        AppAds.setupPopupAds(hostActivity);
                        pollForReadyState(100);
                    } else {
                        openNextScreen();
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

/*
 * Shows the onboarding pager with a page indicator, a Next button and an optional native ad. It
 * leaves for the language screen once onboarding is done or already recorded as done. When
 * onboarding is no longer needed, onCreate finishes before inflating anything, so binding stays
 * null for that instance.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AppAds;
import app.ads.NativeAds;

import databinding.ActivityOnboardingBinding;

import onboarding.OnboardingPagerAdapter;

import com.ralrefen.openlauncher.activity.settings.SettingsLanguage;

import util.AppPreferences;

import host.AdsHost;

import common.Logger;

public class OnboardingActivity extends AdsHost {
    private ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning early skips the layout and ad; finishOnboarding still records completion and
        // opens the language screen.
        if (!AppPreferences.getInstance().isOnboardingNeeded()) {
            finishOnboarding();
            return;
        }
        View decorView = getWindow().getDecorView();
        // Lets the layout extend under the status bar while keeping insets stable.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new OnboardingPagerAdapter(this));
        binding.indicator.setViewPager(binding.viewPager);

        bindNextButton();

        if (AppAds.isShowNativeOnboard()) {
            NativeAds.loadNativeAdInto(this, binding.nativeAdContainer, "1", false);
        }
    }


    private void bindNextButton() {
        binding.btnNext.setOnClickListener(this::onNextClicked);
    }

    // Advances through the three onboarding pages, then leaves the onboarding
    private void onNextClicked(View v) {
        int current = binding.viewPager.getCurrentItem();
        // Indexes 0 and 1 advance with a smooth scroll; for example, Next on index 1 shows index
        // 2, and Next on index 2 finishes.
        if (current < 2) {
            binding.viewPager.setCurrentItem(current + 1, true);
        } else {
            finishOnboarding();
        }

    }

    /**
     * Marks onboarding finished before starting SettingsLanguage with the "splash" extra set to
     * true, so the splash screen routes elsewhere next time.
     */
    private void finishOnboarding() {
        try {
            AppPreferences.getInstance().markOnboardingFinished();
            Intent intent = new Intent(this, SettingsLanguage.class);
            intent.putExtra("splash", true);
            startActivity(intent);
        } catch (Exception e) {
            Logger.logError("startPermission", e);
        }
        // Runs even when starting the next screen throws, so this screen never stays open.
        finish();
    }
}

/*
 * Lets the user pick a launcher style from a paged set of cards: two built-in styles, with ids "0"
 * and "1", and an add-theme card, with id "2". The current pager position indexes straight into
 * the adapter's item list. That item decides what Apply does: open the theme screen, or write icon
 * style, navigation bar style and icon pack settings before resetting the default home and
 * closing. The navigation-bar checkbox only updates the preview of the current card until Apply
 * saves it.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import databinding.ActivitySelectThemeBinding;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.model.SelectThemeItem;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import themes.ThemePagerAdapter;

import util.AppSettings;
import util.LauncherUtils;

public class SelectThemeActivityV3 extends BaseActivity {
    private ActivitySelectThemeBinding binding;
    private ThemePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.cbNavigationBar.setTypeface(BaseTypeface.getRegular());
        binding.tvApply.setText(getString(R.string.select_theme_apply));
        // The footer holds the Apply button and the navigation-bar checkbox.
        binding.footer.setVisibility(View.VISIBLE);
        binding.ivBack.setOnClickListener(this::onBackClicked);

        // Items are added in id order, so pager position 0, 1 and 2 maps to ids "0", "1" and "2".
        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        pagerAdapter.getItems().add(new SelectThemeItem("0", getString(R.string.select_theme_ios_style),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_unselected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_unselect, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_selected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_ios_selected, null),
                BaseTypeface.STYLE.Roboto.getRegular()));
        pagerAdapter.getItems().add(new SelectThemeItem("1", getString(R.string.select_theme_android_style),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_unselect_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_unselect, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_selected_navigation_bar, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_android_selected, null),
                BaseTypeface.STYLE.Roboto.getRegular()));
        pagerAdapter.getItems().add(new SelectThemeItem("2", getString(R.string.select_theme_add_theme),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_add, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_add, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_add, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.select_theme_add, null),
                BaseTypeface.STYLE.Roboto.getRegular()));

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setClipToPadding(false);
        // With clipToPadding off, the 150 px left and 180 px right padding lets neighbouring cards
        // show beside the current one, 30 px apart.
        binding.viewPager.setPadding(150, 0, 180, 0);
        binding.viewPager.setPageMargin(30);
        // Keeps one page on each side alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tells the adapter which card to draw in its selected state.
                pagerAdapter.selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Posted so it runs after the pager's first layout, marking the starting card as selected.
        binding.viewPager.post(this::resetToFirstPage);

        binding.tvApply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SelectThemeItem item = pagerAdapter.getItems().get(binding.viewPager.getCurrentItem());
                // The add-theme card opens ThemeActivity and closes the picker without changing
                // any setting.
                if (item.getIdInt() == 2) {
                    startActivity(new Intent(SelectThemeActivityV3.this, ThemeActivity.class));
                    finish();
                } else {
                    // Id "1" selects icon style 1; any other id here selects style 0.
                    if (item.getId().equals("1")) {
                        AppSettings.getInstance().setIconStyle(1);
                    } else {
                        AppSettings.getInstance().setIconStyle(0);
                    }
                    // The checkbox value is saved only on Apply, not when it is toggled.
                    AppSettings.getInstance().setNavigationBarStyle(binding.cbNavigationBar.isChecked());

                    // Id -1 takes the delayed path: the loading view shows and the item is applied
                    // after 1000 ms. Other ids use this app's own package as the icon pack.
                    if (item.getIdInt() == -1) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(() -> {
                            applyThemeItem(item);
                        }, 1000);
                    } else {
                        AppSettings.getInstance().setIconPack(getPackageName());
                        // Called after each icon pack change in this class and before the theme is
                        // marked applied.
                        IconPackManager.release(true);
                        AppSettings.getInstance().setThemeApplied(true);
                        // Failures in resetting home are swallowed, and finish is then skipped as
                        // well.
                        try {
                            resetDefaultHome();
                            finish();
                        } catch (Exception e) {

                        }
                    }
                }
            }

            // Applies the item's icon pack together with its stored configuration
            private void applyThemeItem(SelectThemeItem item) {
                // The item's id is used directly as the icon pack name.
                AppSettings.getInstance().setIconPack(item.getId());
                IconPackManager.release(true);
                // When a stored config exists, entries 0 to 2 go to IconPackManager.init and entry
                // 3 sets usingBack. Without one, usingBack is true and the default init is used.
                boolean[] config = IconPackManager.getConfigApply(item.getId());
                if (config != null) {
                    ThemeSettings.get().usingBack(config[3]);
                    IconPackManager.init(config[0], config[1], config[2]);
                } else {
                    ThemeSettings.get().usingBack(true);
                    IconPackManager.init();
                }

                AppSettings.getInstance().setThemeApplied(true);
                try {
                    resetDefaultHome();
                    finish();
                } catch (Exception e) {

                }
            }
        });

        // The initial state is set before the listener is attached, so it does not trigger a
        // preview update.
        binding.cbNavigationBar.setChecked(AppSettings.getInstance().isNavigationBarStyle());
        binding.cbNavigationBar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the card at the current position gets its preview switched.
                pagerAdapter.setNavigationBar(binding.viewPager.getCurrentItem(), isChecked);
            }
        });
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void resetToFirstPage() {
        pagerAdapter.selectPage(0);
    }

    private void resetDefaultHome() {
        LauncherUtils.resetDefaultHome(this);
    }
}

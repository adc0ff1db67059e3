/*
 * Fills a ListView with the language display names. On a tap it looks up the code at the same
 * position, saves it through AppPreferences, makes it the default Locale and writes it into the
 * application's resource configuration. Then it closes the screen.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.start.PermissionActivity;

import java.util.Locale;

import app.ads.AppAds;
import app.ads.NativeAds;
import util.AppPreferences;

/**
 * The language step: the app's languages in a list; a pick is stored and applied, and in the first-run flow
 * (extra "splash") the permission step follows. A native ad (key "1") shows under the list when show_native_language.
 */
public class SettingsLanguage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_language);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        // The tap position indexes language_codes while the list shows language_names, so both
        // arrays must keep the same order; a shorter codes array throws
        // ArrayIndexOutOfBoundsException.
        list.setOnItemClickListener((parent, view, position, id) ->
                selectLanguage(getResources().getStringArray(R.array.language_codes)[position]));
        if (AppAds.isShowNativeLanguage()) {
            NativeAds.loadNativeAdInto(this, findViewById(R.id.nativeAdContainer), "1", false);
        }
    }

    private void selectLanguage(String code) {
        AppPreferences.getInstance().setLanguage(code);
        Locale locale = Locale.forLanguageTag(code);
        Locale.setDefault(locale);
        Resources resources = Application.getInstance().getResources();
        // Works on a copy of the current configuration, so only the locale differs when it is
        // written back.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The new locale goes into the Application's resources, not this activity's, so screens
        // that read resources later see it.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Without the "splash" extra, as when the screen is opened from settings, it simply
        // closes; with the extra, the permission step opens first.
        if (getIntent().getBooleanExtra("splash", false)) {
            startActivity(new Intent(this, PermissionActivity.class));
        }
        finish();
    }
}

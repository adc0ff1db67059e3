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

import util.AppPreferences;

/**
 * The language step: the app's languages in a list; a pick is stored and applied, and in the first-run flow
 * (extra "splash") the permission step follows.
 */
public class SettingsLanguage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        list.setOnItemClickListener((parent, view, position, id) ->
                selectLanguage(getResources().getStringArray(R.array.language_codes)[position]));
        setContentView(list);
    }

    private void selectLanguage(String code) {
        AppPreferences.getInstance().setLanguage(code);
        Locale locale = Locale.forLanguageTag(code);
        Locale.setDefault(locale);
        Resources resources = Application.getInstance().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (getIntent().getBooleanExtra("splash", false)) {
            startActivity(new Intent(this, PermissionActivity.class));
        }
        finish();
    }
}

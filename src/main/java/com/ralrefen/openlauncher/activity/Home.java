package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;

import util.AppSettings;

/**
 * The launcher's home screen; {@link #launcher} is this activity while it exists. Opens the theme choice while no
 * theme has been applied.
 */
public class Home extends Activity {
    public static Home launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = this;
        if (!AppSettings.getInstance().isThemeApplied()) {
            startActivity(new Intent(this, SelectThemeActivityV3.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (launcher == this) launcher = null;
    }
}

/*
 * One eagerly created instance writes the "using_back" flag into the "theme_settings" preferences
 * file with an asynchronous apply.
 */
package com.ralrefen.openlauncher.theme;

import android.content.Context;

import com.ralrefen.openlauncher.Application;

/** Theme options: whether the icon pack's icon back is used. */
public class ThemeSettings {
    private static final ThemeSettings instance = new ThemeSettings();

    public static ThemeSettings get() {
        return instance;
    }

    public void usingBack(boolean usingBack) {
        // This needs Application.onCreate to have run, because Application.getInstance is null
        // before then.
        Application.getInstance().getSharedPreferences("theme_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("using_back", usingBack).apply();
    }
}

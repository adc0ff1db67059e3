/*
 * Reads and writes the launcher's look in the "app_settings" file, fetching the SharedPreferences
 * through the application on every call. The setters use apply, so a write is visible to later
 * reads at once and reaches disk afterwards. ThemePagerAdapter takes the navigation-bar flag as
 * its starting choice. The icon style is only written here, and the icon pack reads null until one
 * is set.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrefen.openlauncher.Application;

/** The launcher's look: icon style, navigation bar, icon pack and whether a theme was applied. */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public void setIconStyle(int iconStyle) {
        prefs().edit().putInt("icon_style", iconStyle).apply();
    }

    public boolean isNavigationBarStyle() {
        return prefs().getBoolean("navigation_bar_style", false);
    }

    public void setNavigationBarStyle(boolean navigationBarStyle) {
        prefs().edit().putBoolean("navigation_bar_style", navigationBarStyle).apply();
    }

    public String getIconPack() {
        return prefs().getString("icon_pack", null);
    }

    public void setIconPack(String iconPack) {
        prefs().edit().putString("icon_pack", iconPack).apply();
    }

    public boolean isThemeApplied() {
        return prefs().getBoolean("theme_applied", false);
    }

    public void setThemeApplied(boolean themeApplied) {
        prefs().edit().putBoolean("theme_applied", themeApplied).apply();
    }
}

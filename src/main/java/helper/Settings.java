/*
 * Reads the home screen's item settings and the dark-theme flag from the "settings" preferences
 * file. That file is opened again through the application on every getter call, so nothing is
 * cached and each value reflects the last stored write. DefaultLauncherHelper writes
 * default_launcher to the same file. Absent keys give these defaults: label text 36, label height
 * 48, white labels, icon size 144 and a light theme.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.ralrefen.openlauncher.Application;

/** The home screen's item settings (sizes in pixels) and its dark theme, kept in SharedPreferences. */
public class Settings {
    private static final Settings instance = new Settings();
    public static final IconSizeConfig iconSizeConfig = new IconSizeConfig();

    public static Settings getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int getLabelTextSize() {
        return prefs().getInt("label_text_size", 36);
    }

    public int getLabelColor() {
        return prefs().getInt("label_color", Color.WHITE);
    }

    public int getLabelHeight() {
        return prefs().getInt("label_height", 48);
    }

    public boolean isDarkTheme() {
        return prefs().getBoolean("dark_theme", false);
    }

    public static class IconSizeConfig {
        public int getDefaultIconSize() {
            return prefs().getInt("icon_size", 144);
        }
    }
}

/*
 * One eager instance reads and writes booleans in the "premium" preferences file. putBoolean
 * accepts any key, but isPremium looks only at "pre_version" and defaults to false.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrefen.openlauncher.Application;

/**
 * The premium state, kept in the app's preferences: premium once "pre_version" is stored true.
 */
public class PremiumManager {
    private static final PremiumManager instance = new PremiumManager();

    public static PremiumManager getInstance() {
        return instance;
    }

    /**
     * The preferences are looked up on each call, not cached, so every use needs
     * Application.onCreate to have set the instance.
     */
    private SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences("premium", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean isPremium() {
        return prefs().getBoolean("pre_version", false);
    }
}

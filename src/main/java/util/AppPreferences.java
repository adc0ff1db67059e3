/*
 * Records first-run progress in the "app_preferences" file, which is reopened on each call.
 * Onboarding and the permission step are flags that start false and are only ever set true here,
 * so each step stays needed until it is marked. The language step counts as done as soon as the
 * language key exists, whatever its stored value.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrefen.openlauncher.Application;

/**
 * Which first-run steps are done: onboarding, the language choice and the permission step.
 */
public class AppPreferences {
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return Application.getInstance().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean isOnboardingNeeded() {
        return !prefs().getBoolean("onboarding_finished", false);
    }

    public void markOnboardingFinished() {
        prefs().edit().putBoolean("onboarding_finished", true).apply();
    }

    public boolean isLanguageSetupNeeded() {
        return !prefs().contains("language");
    }

    public void setLanguage(String language) {
        prefs().edit().putString("language", language).apply();
    }

    public boolean isPermissionNeeded() {
        return !prefs().getBoolean("permission_seen", false);
    }

    public void markPermissionSeen() {
        prefs().edit().putBoolean("permission_seen", true).apply();
    }
}

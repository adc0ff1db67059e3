package helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** Asks the system to make this app the default home, and stores whether it is. */
public class DefaultLauncherHelper {
    public interface ResultListener {
        /** 1 when this app is the default home, 2 when it is not. */
        void onResult(int result);
    }

    /** Opens the system's home settings and reports whether this app is the default home. */
    public static void requestDefault(Context context, ResultListener listener) {
        Intent settings = new Intent(android.provider.Settings.ACTION_HOME_SETTINGS);
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settings);
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isDefault = info != null && context.getPackageName().equals(info.activityInfo.packageName);
        listener.onResult(isDefault ? 1 : 2);
    }

    public static void setAsDefault(Context context, boolean isDefault) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("default_launcher", isDefault).apply();
    }
}

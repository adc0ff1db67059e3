package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LauncherUtils {
    /**
     * Starts the HOME intent, so the system shows the default home or asks which one to use.
     */
    public static void resetDefaultHome(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }

    /**
     * Stores the bitmap as a PNG in the app's files, among the wallpapers that the shuffle picks from.
     */
    public static void saveWallpaperShuffle(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getFilesDir(), "wallpaper_shuffle");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

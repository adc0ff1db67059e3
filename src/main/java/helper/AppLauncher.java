package helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrefen.openlauncher.model.App;

/** Starts apps from the home screen. */
public class AppLauncher {
    /** Starts the app's activity in a new task; view is the icon that was tapped. */
    public static void launch(Context context, App app, View view) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app.getPackageName(), app.getClassName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

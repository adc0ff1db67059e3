package com.ralrefen.openlauncher.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/** Holds the launcher's overlay windows; "ACION_REMOVE_ALL_EXT" removes them all and stops the service. */
public class OverlayService extends Service {
    private final List<View> overlays = new ArrayList<>();

    public static void startServiceExt(Context context, String action) {
        Intent intent = new Intent(context, OverlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "ACION_REMOVE_ALL_EXT".equals(intent.getAction())) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            for (View view : overlays) {
                wm.removeView(view);
            }
            overlays.clear();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * startServiceExt starts this service with the given action. onStartCommand stops it for
 * "ACION_REMOVE_ALL_EXT" and otherwise leaves it running.
 */
package com.ralrefen.openlauncher.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** The service of the launcher's overlay windows; "ACION_REMOVE_ALL_EXT" closes them by stopping it. */
public class OverlayService extends Service {
    public static void startServiceExt(Context context, String action) {
        Intent intent = new Intent(context, OverlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check comes first because the intent passed to onStartCommand may be null.
        if (intent != null && "ACION_REMOVE_ALL_EXT".equals(intent.getAction())) {
            stopSelf();
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to the service.
        return null;
    }
}

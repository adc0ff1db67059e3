package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher's home screen; {@link #launcher} is this activity while it exists.
 */
public class Home extends Activity {
    public static Home launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (launcher == this) launcher = null;
    }
}

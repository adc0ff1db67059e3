package com.ralrefen.openlauncher;

/**
 * The launcher's application: the running instance, and the screen and item sizes that screens and views read.
 */
public class Application extends android.app.Application {
    private static Application instance;
    /**
     * Minimum height of an app item in pixels; 0 lets AppIconView size the item itself.
     */
    public int minHeight;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Letter spacing of the item labels, in ems: the typeface's own spacing.
     */
    public float getLetterSpacing() {
        return 0f;
    }
}

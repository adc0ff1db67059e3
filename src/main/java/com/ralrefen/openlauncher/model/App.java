/*
 * Immutable record of one launcher activity, with all four values fixed at construction. Item
 * wraps one App, and MenuListener passes it to AppLauncher to open it.
 */
package com.ralrefen.openlauncher.model;

import android.graphics.drawable.Drawable;

/** An installed app's launcher activity: its label, icon, package and activity class. */
public class App {
    private final String label;
    private final Drawable iconApp;
    private final String packageName;
    /**
     * Together, packageName and className name the activity component.
     */
    private final String className;

    public App(String label, Drawable iconApp, String packageName, String className) {
        this.label = label;
        this.iconApp = iconApp;
        this.packageName = packageName;
        this.className = className;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIconApp() {
        return iconApp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }
}

/*
 * Callback with no arguments and no result, invoked when some action happens.
 */
package app.widget;

public interface ActionListener {
    void onAction();
}

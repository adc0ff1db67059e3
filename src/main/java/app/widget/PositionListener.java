/*
 * Callback that receives the index of a selected item.
 */
package app.widget;

public interface PositionListener {
    void onIndexSelected(int index);
}

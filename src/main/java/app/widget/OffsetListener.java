/*
 * Callback that receives a horizontal and a vertical offset.
 */
package app.widget;

public interface OffsetListener {
    void onOffsetChanged(float widthOffset, float heightOffset);
}

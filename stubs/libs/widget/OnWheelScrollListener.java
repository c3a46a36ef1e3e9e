/*
 * Stand-in for the wheel widget (a local module, not served by any registry): start and end of a
 * drag on a WheelView.
 */
package widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}

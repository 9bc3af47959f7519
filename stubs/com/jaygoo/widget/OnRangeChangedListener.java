package com.jaygoo.widget;

/**
 * Stand-in for RangeSeekBar's listener (library not served): the value change, and the start and
 * stop of a touch.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}

package com.jaygoo.widget;

/**
 * Stand-in for RangeSeekBar's listener (library not served): the value change, then a / b for
 * the start / stop of a touch, named as the callers use them.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void a(RangeSeekBar view, boolean isFromUser);

    void b(RangeSeekBar view, boolean isFromUser);
}

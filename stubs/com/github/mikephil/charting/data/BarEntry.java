package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's bar entry (library not served): an x position and a y value,
 * or a stack of values whose sum is the y value.
 */
public class BarEntry {
    private final float x;
    private final float y;
    private final float[] values;
    private float negativeSum;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
        this.values = null;
    }

    public BarEntry(float x, float[] values) {
        float sum = 0f;
        for (float value : values) {
            sum += value;
            if (value < 0) {
                negativeSum -= value;
            }
        }
        this.x = x;
        this.y = sum;
        this.values = values;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float[] getYVals() {
        return values;
    }

    /** The summed size of the negative stacked values. */
    public float getNegativeSum() {
        return negativeSum;
    }
}

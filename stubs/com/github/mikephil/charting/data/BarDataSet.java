package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's bar data set (library not served): a list of bar entries.
 */
public class BarDataSet {
    private final List<BarEntry> entries;

    public BarDataSet(List<BarEntry> entries) {
        this.entries = entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    /** The entry at i, or null past the end. */
    public BarEntry getEntryForIndex(int i) {
        // Past the end this stub gives null, unlike MPAndroidChart, which throws.
        return i < entries.size() ? entries.get(i) : null;
    }
}

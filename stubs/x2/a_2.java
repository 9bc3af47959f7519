package x2;

import java.util.List;

import t2.b_2;

/**
 * Stand-in for the chart library's bar data set (library not served): a list of bar entries.
 */
public class a_2 {
    private final List<b_2> entries;

    public a_2(List<b_2> entries) {
        this.entries = entries;
    }

    public int Z() {
        return entries.size();
    }

    /** The entry at i, or null past the end. */
    public b_2 q0(int i) {
        return i < entries.size() ? entries.get(i) : null;
    }
}

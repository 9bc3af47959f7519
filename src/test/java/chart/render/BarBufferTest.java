/*
 * Checks the rectangles BarBuffer writes for one data set with a plain bar at x=1, value 4, and a
 * stacked bar at x=3, values 2 and -1. Each bar takes four floats (left, top, right, bottom), and
 * here spans x ± 0.5.
 */
package chart.render;

import static org.junit.Assert.assertArrayEquals;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import java.util.Arrays;
import org.junit.Test;

public class BarBufferTest {
    private final BarDataSet series = new BarDataSet(Arrays.asList(new BarEntry(1, 4), new BarEntry(3, new float[]{2, -1})));

    @Test
    public void reversedBarsHangFromZeroAndScale() {
        // Reversed with y scale 2: the value 4 becomes top 0, bottom 8. The stack segment 2 gives
        // 0..4, and the segment -1 gives top -2, bottom 0.
        BarBuffer bars = new BarBuffer(12, 1, true);
        bars.setReversed(true);
        bars.setScale(1, 2);
        bars.feed(series);
        assertArrayEquals(new float[]{.5f, 0, 1.5f, 8, 2.5f, 0, 3.5f, 4, 2.5f, -2, 3.5f, 0}, bars.buffer, 0);
    }

    @Test
    public void unstackedRendererDrawsTheStackSum() {
        // Without stacking, the x=3 entry is one bar of its sum, 2 + (-1) = 1, so eight floats
        // cover both bars.
        BarBuffer bars = new BarBuffer(8, 1, false);
        bars.feed(series);
        assertArrayEquals(new float[]{.5f, 4, 1.5f, 0, 2.5f, 1, 3.5f, 0}, bars.buffer, 0);
    }
}

package chart.render;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Same bar geometry as BarBuffer, but each quad is stored as (bottom y, right x, top y, left x)
 * instead of (left, top, right, bottom).
 */
public class HorizontalBarBuffer extends BarBuffer {

    /**
     * capacity is in floats, four per bar or segment, as in BarBuffer.
     */
    public HorizontalBarBuffer(int capacity, int seriesCount, boolean stacked) {
        super(capacity, seriesCount, stacked);
    }


    /**
     * This repeats BarBuffer's geometry instead of calling it, so a change to bar layout must be
     * made in both classes.
     */
    @Override
    public void feed(BarDataSet series) {

        // The loop bound is scaled by scaleX as in BarBuffer.
        float count = series.getEntryCount() * scaleX;

        float halfWidth = barWidth / 2;
        // As in BarBuffer, a fractional count rounds up, e.g. 5.5 reads entries 0 to 5.
        for (int i = 0; i < count; i++) {
            BarEntry entry = series.getEntryForIndex(i);

            if (entry == null) {
                continue;
            }

            float x = entry.getX();
            float y = entry.getY();
            float[] stackValues = entry.getYVals();

            if (stacked && stackValues != null) {
                // As in BarBuffer, [-2, -3] gives segments -5 to -3 and then -3 to 0.
                float posSum = 0f, negSum = -entry.getNegativeSum();

                for (float stackVal : stackValues) {
                    float y1;
                    float y2;
                    float yTop;
                    float yBottom;

                    // Unlike BarBuffer there is no zero case, so a zero value adds an empty
                    // segment at the current positive sum.
                    if (stackVal >= 0) {
                        // Values [2, 0, 3] give 0 to 2, an empty 2 to 2, and 2 to 5.
                        y1 = posSum;
                        posSum += stackVal;
                        y2 = posSum;
                    } else {
                        y1 = negSum;
                        negSum += Math.abs(stackVal);
                        y2 = negSum;
                    }

                    // These are the bar's extents across the category axis, centred on the entry's
                    // x.
                    float x1 = x - halfWidth;
                    float x2 = x + halfWidth;

                    if (reversed) {
                        yTop = y1 <= y2 ? y1 : y2;
                        yBottom = y1 >= y2 ? y1 : y2;
                    } else {
                        yTop = y1 >= y2 ? y1 : y2;
                        yBottom = y1 <= y2 ? y1 : y2;
                    }

                    // Only the value-axis positions are scaled; the x extents stay unscaled.
                    float bottom = yBottom * scaleY;
                    float top = yTop * scaleY;

                    // Value-axis positions go in the first and third slots and the bar's x extents
                    // in the second and fourth.
                    addQuad(bottom, x2, top, x1);
                }
            } else {
                float yTop;
                float yBottom;

                float x1 = x - halfWidth;
                float x2 = x + halfWidth;

                if (reversed) {
                    yTop = y <= 0 ? y : 0;
                    yBottom = y >= 0 ? y : 0;
                } else {
                    yTop = y >= 0 ? y : 0;
                    yBottom = y <= 0 ? y : 0;
                }

                if (yTop > 0) {
                    yTop *= scaleY;
                } else {
                    yBottom *= scaleY;
                }

                // Same swapped slot order as the stacked case.
                addQuad(yBottom, x2, yTop, x1);
            }
        }

        // Rewinds so the next series starts writing at slot 0.
        reset();
    }
}

/*
 * Turns a BarDataSet into bar rectangles of four floats each, one per plain bar or one per stack
 * value, written in order into the inherited buffer. feed walks the first entries, scales the y
 * edges by scaleY, and swaps top and bottom when reversed is set. feed reads barWidth, reversed
 * and the scales directly, so set them before calling it.
 */
package chart.render;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer extends AbstractBuffer<BarDataSet>{

    protected int offset = 0;
    protected int seriesCount = 1;
    protected boolean stacked = false;
    protected boolean reversed = false;
    protected float barWidth = 1.0f;

    public BarBuffer(int capacity, int seriesCount, boolean stacked) {
        super(capacity);

        this.seriesCount = seriesCount;
        this.stacked = stacked;
    }


    /**
     * Stores one rectangle as left, top, right, bottom and advances index by 4; the array must
     * have room for it, otherwise the store throws ArrayIndexOutOfBoundsException.
     */
    protected void addQuad(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }


    public void feed(BarDataSet series) {

        // The entry count is scaled by scaleX, so with getEntryCount() = 10 and scaleX = 0.5 the loop
        // stops after entries 0 to 4.
        float count = series.getEntryCount() * scaleX;

        float halfWidth = barWidth / 2;

        // i is compared with a float, so a scaled count of 4.5 runs i from 0 to 4.
        for (int i = 0; i < count; i++) {
            BarEntry entry = series.getEntryForIndex(i);

            if (entry == null) {
                continue;
            }

            float x = entry.getX();
            float y = entry.getY();
            float[] stackValues = entry.getYVals();

            // With stacked set, only entries that have a stack array are split into segments; the
            // rest take the single-bar path below.
            if (stacked && stackValues != null) {
                // Positive values stack up from 0; negSum starts at -entry.getNegativeSum() and grows by
                // the magnitude of each negative value.
                float posSum = 0f, negSum = -entry.getNegativeSum();

                for (float stackVal : stackValues) {
                    float y1;
                    float y2;
                    float yTop;
                    float yBottom;

                    if (stackVal == 0 && (posSum == 0 || negSum == 0)) {
                        // a zero value gets an empty segment at 0
                        y1 = stackVal;
                        y2 = stackVal;
                    } else if (stackVal >= 0) {
                        // If getNegativeSum() is 1 and the values are {2, -1, 3}, the segments
                        // come out as 0..2, -1..0 and 2..5.
                        y1 = posSum;
                        posSum += stackVal;
                        y2 = posSum;
                    } else {
                        y1 = negSum;
                        negSum += Math.abs(stackVal);
                        y2 = negSum;
                    }

                    float x1 = x - halfWidth;
                    float x2 = x + halfWidth;

                    // Reversed puts the smaller y in top, so each quad's top and bottom swap
                    // relative to the normal case.
                    if (reversed) {
                        yTop = y1 <= y2 ? y1 : y2;
                        yBottom = y1 >= y2 ? y1 : y2;
                    } else {
                        yTop = y1 >= y2 ? y1 : y2;
                        yBottom = y1 <= y2 ? y1 : y2;
                    }

                    float bottom = yBottom * scaleY;
                    float top = yTop * scaleY;

                    addQuad(x1, top, x2, bottom);
                }
            } else {
                float yTop;
                float yBottom;

                float x1 = x - halfWidth;
                float x2 = x + halfWidth;

                // An unstacked bar spans from 0 to its value, so y = -3 (not reversed) gives
                // top 0 and bottom -3.
                if (reversed) {
                    yTop = y <= 0 ? y : 0;
                    yBottom = y >= 0 ? y : 0;
                } else {
                    yTop = y >= 0 ? y : 0;
                    yBottom = y <= 0 ? y : 0;
                }

                // Only the nonzero edge needs scaling because the other is 0: y = 4 and scaleY =
                // 0.5, not reversed, give top 2 and bottom 0.
                if (yTop > 0) {
                    yTop *= scaleY;
                } else {
                    yBottom *= scaleY;
                }

                addQuad(x1, yTop, x2, yBottom);
            }
        }

        // Rewinds index after every call, so the next feed writes over this call's quads from slot
        // 0.
        reset();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}

package t2;

/**
 * Stand-in for the chart library's bar entry (library not served): an x position and a y value,
 * or a stack of values whose sum is the y value.
 */
public class b_2 {
    private final float x;
    private final float y;
    private final float[] values;
    private float negativeSum;

    public b_2(float x, float y) {
        this.x = x;
        this.y = y;
        this.values = null;
    }

    public b_2(float x, float[] values) {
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

    public float o() {
        return x;
    }

    public float l() {
        return y;
    }

    public float[] s() {
        return values;
    }

    /** The summed size of the negative stacked values. */
    public float p() {
        return negativeSum;
    }
}

package res;

import com.qq.tools.largeread.R;

/**
 * Array ids under the names the code reads; the values are aapt's R.array.
 */
public final class ArrayIds {
    public static final int decimal_types = R.array.decimal_types;
    public static final int weekDays = R.array.week_days;
}

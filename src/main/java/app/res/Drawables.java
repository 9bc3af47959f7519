package app.res;

import com.qq.tools.largeread.R;

/**
 * Drawable ids under the names the code reads; the values are aapt's R.drawable.
 */
public final class Drawables {
    public static final int category_bg_0 = R.drawable.category_bg_0;
    public static final int category_bg_1 = R.drawable.category_bg_1;
    public static final int category_bg_2 = R.drawable.category_bg_2;
    public static final int category_bg_3 = R.drawable.category_bg_3;
}

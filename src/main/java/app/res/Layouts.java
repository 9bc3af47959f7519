package app.res;

import com.qq.tools.largeread.R;

/**
 * Layout ids under the names the code reads; the values are aapt's R.layout.
 */
public final class Layouts {
    public static final int item_category = R.layout.item_category;
    public static final int item_content = R.layout.item_content;
    public static final int item_detail = R.layout.item_detail;
    public static final int item_poetry = R.layout.item_poetry;
}

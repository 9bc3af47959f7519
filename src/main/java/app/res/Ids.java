package app.res;

import com.qq.tools.largeread.R;

/**
 * View ids under the names the code reads; the values are aapt's R.id.
 */
public final class Ids {
    public static final int content_text = R.id.content_text;
    public static final int icon_image = R.id.icon_image;
    public static final int title_text = R.id.title_text;
}

package res;

import com.qq.tools.largeread.R;

/**
 * Drawable ids under the names the code reads; the values are aapt's R.drawable.
 */
public final class DrawableRes {
    public static final int categoryIcon0 = R.drawable.category_icon0;
    public static final int categoryIcon1 = R.drawable.category_icon1;
    public static final int categoryIcon10 = R.drawable.category_icon10;
    public static final int categoryIcon2 = R.drawable.category_icon2;
    public static final int categoryIcon3 = R.drawable.category_icon3;
    public static final int categoryIcon4 = R.drawable.category_icon4;
    public static final int categoryIcon5 = R.drawable.category_icon5;
    public static final int categoryIcon6 = R.drawable.category_icon6;
    public static final int categoryIcon7 = R.drawable.category_icon7;
    public static final int categoryIcon8 = R.drawable.category_icon8;
    public static final int categoryIcon9 = R.drawable.category_icon9;
    public static final int flashOff = R.drawable.flash_off;
    public static final int flashOn = R.drawable.flash_on;
    public static final int torch_button_icon = R.drawable.torch_button_icon;
    public static final int torch_on_icon = R.drawable.torch_on_icon;
}

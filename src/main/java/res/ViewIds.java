package res;

import com.qq.tools.largeread.R;

/**
 * View ids under the names the code reads; the values are aapt's R.id.
 */
public final class ViewIds {
    public static final int btn_convert = R.id.btn_convert;
    public static final int btn_equal = R.id.btn_equal;
    public static final int btn_submit = R.id.btn_submit;
    public static final int compass_view = R.id.compass_view;
    public static final int et_input = R.id.et_input;
    public static final int et_number = R.id.et_number;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_detail_back = R.id.iv_detail_back;
    public static final int layout_name = R.id.layout_name;
    public static final int layout_team = R.id.layout_team;
    public static final int spinner_base = R.id.spinner_base;
    public static final int tv_author = R.id.tv_author;
    public static final int tv_binary = R.id.tv_binary;
    public static final int tv_carbohydrate = R.id.tv_carbohydrate;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_decimal = R.id.tv_decimal;
    public static final int tv_fat = R.id.tv_fat;
    public static final int tv_food_name = R.id.tv_food_name;
    public static final int tv_hex = R.id.tv_hex;
    public static final int tv_hours = R.id.tv_hours;
    public static final int tv_intro = R.id.tv_intro;
    public static final int tv_kcal = R.id.tv_kcal;
    public static final int tv_minutes = R.id.tv_minutes;
    public static final int tv_name_content = R.id.tv_name_content;
    public static final int tv_octal = R.id.tv_octal;
    public static final int tv_protein = R.id.tv_protein;
    public static final int tv_representative = R.id.tv_representative;
    public static final int tv_result = R.id.tv_result;
    public static final int tv_seconds = R.id.tv_seconds;
    public static final int tv_site = R.id.tv_site;
    public static final int tv_titile_content = R.id.tv_titile_content;
    public static final int tv_titile_translation = R.id.tv_titile_translation;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_detail = R.id.tv_title_detail;
    public static final int web_view = R.id.web_view;
}

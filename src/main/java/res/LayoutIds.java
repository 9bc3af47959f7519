package res;

import com.qq.tools.largeread.R;

/**
 * Layout ids under the names the code reads; the values are aapt's R.layout.
 */
public final class LayoutIds {
    public static final int activitySurfaceCamera = R.layout.activity_surface_camera;
    public static final int activityTextEncrypt = R.layout.activity_text_encrypt;
    public static final int activityToolsMain = R.layout.activity_tools_main;
    public static final int activityWarningLight = R.layout.activity_warning_light;
    public static final int activityWritePad = R.layout.activity_write_pad;
    public static final int activity_calculate = R.layout.activity_calculate;
    public static final int activity_chinse_to_pinyin = R.layout.activity_chinse_to_pinyin;
    public static final int activity_clock_feed_back = R.layout.activity_clock_feed_back;
    public static final int activity_composs = R.layout.activity_composs;
    public static final int activity_current_time = R.layout.activity_current_time;
    public static final int activity_decimal_convert = R.layout.activity_decimal_convert;
    public static final int activity_detail = R.layout.activity_detail;
    public static final int activity_food_detail = R.layout.activity_food_detail;
    public static final int activity_guan_yu_tool = R.layout.activity_guan_yu_tool;
    public static final int activity_length_conversion = R.layout.activity_length_conversion;
    public static final int activity_mass_conversion_spinner_layout = R.layout.activity_mass_conversion_spinner_layout;
    public static final int activity_network_speed = R.layout.activity_network_speed;
    public static final int activity_photosensitizer = R.layout.activity_photosensitizer;
    public static final int activity_poetry_list = R.layout.activity_poetry_list;
    public static final int activity_xie_yi = R.layout.activity_xie_yi;
    public static final int customWeekBar = R.layout.custom_week_bar;
    public static final int fragment_list = R.layout.fragment_list;
    public static final int fragment_magnifier = R.layout.fragment_magnifier;
    public static final int fragment_settings = R.layout.fragment_settings;
}

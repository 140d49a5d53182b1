package com.peltenia.video;

/** Define color resource <br> Auto-generated resource definitions. */
public final class R$color {

    /**
     * Private so the class is never instantiated; it only holds static color IDs. These use type
     * byte 0x06, so 0x7f0601a8 is entry 0x01a8 of the app's color type. A name that spells hex
     * digits, such as color_ef2222, is only an identifier. The field holds a resource ID, not the
     * color, so it must be resolved through Resources before it can be painted. Some entries, such
     * as bottom_selector, may name a state list rather than a single color. The fields are
     * compile-time constants inlined into their callers, so they must be regenerated together with
     * the resource table.
     */
    private R$color() {}

    /** Auto-generated resource value of com.peltenia.video:color/FBD8F6_background2. */
    public static final int FBD8F6_background2 = 0x7f060000;

    /** Auto-generated resource value of com.peltenia.video:color/FF935DFE_background. */
    public static final int FF935DFE_background = 0x7f060001;

    /** Auto-generated resource value of com.peltenia.video:color/FFBEFE_background1. */
    public static final int FFBEFE_background1 = 0x7f060002;

    /** Auto-generated resource value of com.peltenia.video:color/black. */
    public static final int black = 0x7f060051;

    /** Auto-generated resource value of com.peltenia.video:color/black_overlay. */
    public static final int black_overlay = 0x7f060052;

    /** Auto-generated resource value of com.peltenia.video:color/bottom_selector. */
    public static final int bottom_selector = 0x7f060053;

    /** Auto-generated resource value of com.peltenia.video:color/colorAccent. */
    public static final int colorAccent = 0x7f060061;

    /** Auto-generated resource value of com.peltenia.video:color/colorGray. */
    public static final int colorGray = 0x7f060065;

    /** Auto-generated resource value of com.peltenia.video:color/colorPrimary. */
    public static final int colorPrimary = 0x7f060066;

    /** Auto-generated resource value of com.peltenia.video:color/colorPrimaryDark. */
    public static final int colorPrimaryDark = 0x7f060067;

    /** Auto-generated resource value of com.peltenia.video:color/color_2972fe. */
    public static final int color_2972fe = 0x7f06006f;

    /** Auto-generated resource value of com.peltenia.video:color/color_497cff. */
    public static final int color_497cff = 0x7f060070;

    /** Auto-generated resource value of com.peltenia.video:color/color_734EDC. */
    public static final int color_734EDC = 0x7f060071;

    /** Auto-generated resource value of com.peltenia.video:color/color_888888. */
    public static final int color_888888 = 0x7f060072;

    /** Auto-generated resource value of com.peltenia.video:color/color_FFA62B. */
    public static final int color_FFA62B = 0x7f060073;

    /** Auto-generated resource value of com.peltenia.video:color/color_background1. */
    public static final int color_background1 = 0x7f060074;

    /** Auto-generated resource value of com.peltenia.video:color/color_background2. */
    public static final int color_background2 = 0x7f060075;

    /** Auto-generated resource value of com.peltenia.video:color/color_background3. */
    public static final int color_background3 = 0x7f060076;

    /** Auto-generated resource value of com.peltenia.video:color/color_background4. */
    public static final int color_background4 = 0x7f060077;

    /** Auto-generated resource value of com.peltenia.video:color/color_background5. */
    public static final int color_background5 = 0x7f060078;

    /** Auto-generated resource value of com.peltenia.video:color/color_black. */
    public static final int color_black = 0x7f060079;

    /** Auto-generated resource value of com.peltenia.video:color/color_cfb3b3. */
    public static final int color_cfb3b3 = 0x7f06007a;

    /** Auto-generated resource value of com.peltenia.video:color/color_d7a74b. */
    public static final int color_d7a74b = 0x7f06007b;

    /** Auto-generated resource value of com.peltenia.video:color/color_e1e6f0. */
    public static final int color_e1e6f0 = 0x7f06007c;

    /** Auto-generated resource value of com.peltenia.video:color/color_ef2222. */
    public static final int color_ef2222 = 0x7f06007d;

    /** Auto-generated resource value of com.peltenia.video:color/color_ffea15. */
    public static final int color_ffea15 = 0x7f06007e;

    /** Auto-generated resource value of com.peltenia.video:color/color_fff5e9. */
    public static final int color_fff5e9 = 0x7f06007f;

    /** Auto-generated resource value of com.peltenia.video:color/color_splash. */
    public static final int color_splash = 0x7f060081;

    /** Auto-generated resource value of com.peltenia.video:color/delete_background1. */
    public static final int delete_background1 = 0x7f060083;

    /** Auto-generated resource value of com.peltenia.video:color/end_background1. */
    public static final int end_background1 = 0x7f0600af;

    /** Auto-generated resource value of com.peltenia.video:color/knowledge_end_color. */
    public static final int knowledge_end_color = 0x7f0600b9;

    /** Auto-generated resource value of com.peltenia.video:color/knowledge_start_color. */
    public static final int knowledge_start_color = 0x7f0600ba;

    /** Auto-generated resource value of com.peltenia.video:color/ll_local_color. */
    public static final int ll_local_color = 0x7f0600df;

    /** Auto-generated resource value of com.peltenia.video:color/ll_my_center_color. */
    public static final int ll_my_center_color = 0x7f0600e0;

    /** Auto-generated resource value of com.peltenia.video:color/ll_my_end_color. */
    public static final int ll_my_end_color = 0x7f0600e1;

    /** Auto-generated resource value of com.peltenia.video:color/ll_my_start_color. */
    public static final int ll_my_start_color = 0x7f0600e2;

    /** Auto-generated resource value of com.peltenia.video:color/ll_traffic_color. */
    public static final int ll_traffic_color = 0x7f0600e3;

    /** Auto-generated resource value of com.peltenia.video:color/n_calendar_point_color. */
    public static final int n_calendar_point_color = 0x7f060140;

    /** Auto-generated resource value of com.peltenia.video:color/purple_200. */
    public static final int purple_200 = 0x7f060180;

    /** Auto-generated resource value of com.peltenia.video:color/purple_500. */
    public static final int purple_500 = 0x7f060181;

    /** Auto-generated resource value of com.peltenia.video:color/purple_700. */
    public static final int purple_700 = 0x7f060182;

    /** Auto-generated resource value of com.peltenia.video:color/secondColorBlack. */
    public static final int secondColorBlack = 0x7f060186;

    /** Auto-generated resource value of com.peltenia.video:color/secondColorBlack2. */
    public static final int secondColorBlack2 = 0x7f060187;

    /** Auto-generated resource value of com.peltenia.video:color/secondColorGray. */
    public static final int secondColorGray = 0x7f060188;

    /** Auto-generated resource value of com.peltenia.video:color/secondColorGray6. */
    public static final int secondColorGray6 = 0x7f060189;

    /** Auto-generated resource value of com.peltenia.video:color/secondColorGray8. */
    public static final int secondColorGray8 = 0x7f06018a;

    /** Auto-generated resource value of com.peltenia.video:color/secondColorGrayBD. */
    public static final int secondColorGrayBD = 0x7f06018b;

    /** Auto-generated resource value of com.peltenia.video:color/secondColorGrayE. */
    public static final int secondColorGrayE = 0x7f06018c;

    /** Auto-generated resource value of com.peltenia.video:color/setting_more_color. */
    public static final int setting_more_color = 0x7f060192;

    /** Auto-generated resource value of com.peltenia.video:color/splash_progress_from. */
    public static final int splash_progress_from = 0x7f060193;

    /** Auto-generated resource value of com.peltenia.video:color/splash_progress_to. */
    public static final int splash_progress_to = 0x7f060194;

    /** Auto-generated resource value of com.peltenia.video:color/startColor_background1. */
    public static final int startColor_background1 = 0x7f060195;

    /** Auto-generated resource value of com.peltenia.video:color/switch_track_color. */
    public static final int switch_track_color = 0x7f06019c;

    /** Auto-generated resource value of com.peltenia.video:color/task_center_color. */
    public static final int task_center_color = 0x7f06019d;

    /** Auto-generated resource value of com.peltenia.video:color/task_end_color. */
    public static final int task_end_color = 0x7f06019e;

    /** Auto-generated resource value of com.peltenia.video:color/task_start_color. */
    public static final int task_start_color = 0x7f06019f;

    /** Auto-generated resource value of com.peltenia.video:color/teal_200. */
    public static final int teal_200 = 0x7f0601a0;

    /** Auto-generated resource value of com.peltenia.video:color/teal_700. */
    public static final int teal_700 = 0x7f0601a1;

    /** Auto-generated resource value of com.peltenia.video:color/text_ai_button_selector. */
    public static final int text_ai_button_selector = 0x7f0601a4;

    /** Auto-generated resource value of com.peltenia.video:color/theme_color. */
    public static final int theme_color = 0x7f0601a5;

    /** Auto-generated resource value of com.peltenia.video:color/transparent. */
    public static final int transparent = 0x7f0601a8;

    /** Auto-generated resource value of com.peltenia.video:color/white. */
    public static final int white = 0x7f06020f;

    /** Auto-generated resource value of com.peltenia.video:color/windowBackground. */
    public static final int windowBackground = 0x7f060210;

    /** Auto-generated resource value of com.peltenia.video:color/yhq_page_top_end_color. */
    public static final int yhq_page_top_end_color = 0x7f060212;

    /** Auto-generated resource value of com.peltenia.video:color/yhq_page_top_start_color. */
    public static final int yhq_page_top_start_color = 0x7f060213;
}

/*
 * Holds the view id constants that layouts in this package assign to their views. Each value is
 * distinct, and the values ascend in the order listed. Code looks views up by these ints, for
 * example through findViewById, and must use the names because the values themselves carry no
 * meaning.
 */
package me.yoyo.android.flexcomponent;

public final class R$id {
    public static final int btn_go = 2131296701;
    public static final int cv_cover = 2131296831;
    public static final int fl_container = 2131296926;
    public static final int fl_decoration = 2131296927;
    public static final int fl_title_bar_container = 2131296929;
    public static final int iv_back = 2131297065;
    public static final int iv_bg = 2131297070;
    public static final int iv_cover = 2131297077;
    public static final int iv_header_bg = 2131297082;
    public static final int iv_header_bg_2 = 2131297083;
    public static final int iv_image = 2131297085;
    public static final int iv_image2 = 2131297086;
    public static final int iv_tofu_bg = 2131297105;
    public static final int ll_layout_container = 2131297836;
    public static final int ll_tofu_1 = 2131297850;
    public static final int rv_item = 2131298133;
    public static final int rv_list = 2131298134;
    public static final int scroll_view = 2131298148;
    public static final int tv_main_title = 2131298486;
    public static final int tv_more = 2131298493;
    public static final int tv_second_title = 2131298516;
    public static final int tv_sub_title = 2131298534;
    public static final int tv_text = 2131298541;
    public static final int tv_title = 2131298549;
    public static final int view_status_bar = 2131298613;

    /**
     * This constructor is private and never called here, so the class serves only as a namespace
     * for its static constants.
     */
    private R$id() {
    }
}

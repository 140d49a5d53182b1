/*
 * Holds integer IDs for animation and interpolator resources as compile-time constants that other
 * code reads by name. Each value follows the Android resource ID layout. The top byte is 0x7f for
 * the app package, the next byte 0x01 marks this resource type, and the low 16 bits are the entry
 * index, so 0x7f010003 is entry 3 of type 0x01. Callers only read the static fields, and no
 * instance is involved.
 */
package com.elvetor.ad;

/** 动画资源 R 常量 */
public final class R$anim {

    /**
     * Private, so nothing outside this class can create an instance; every member is a static
     * constant.
     */
    private R$anim() {}

    /**
     * These are static final int fields with literal values, so javac inlines them into every
     * class that reads them. A changed number here only takes effect in those callers after they
     * are recompiled too.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Entry indices jump from 0x000b to 0x000e here. IDs in this class are not contiguous, so code
     * must never derive one ID from another by adding an offset.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000e;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000f;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010010;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010013;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010014;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010016;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010017;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010019;
    public static final int bullet_bottom_dialog_enter = 0x7f01001a;
    public static final int bullet_bottom_dialog_exit = 0x7f01001b;
    public static final int cj_pay_activity_add_in_animation = 0x7f01001c;
    public static final int cj_pay_activity_fade_in_animation = 0x7f01001d;
    public static final int cj_pay_activity_fade_out_animation = 0x7f01001e;
    public static final int cj_pay_activity_remove_out_animation = 0x7f01001f;
    /**
     * Names an interpolator yet carries the same 0x01 type byte as the animations, so
     * interpolators and animations are looked up in one ID range here.
     */
    public static final int cj_pay_expo_easeout_interpolator = 0x7f010020;
    public static final int cj_pay_fragment_down_out_animation = 0x7f010021;
    public static final int cj_pay_fragment_up_in_animation = 0x7f010022;
    public static final int cj_pay_quadratic_easein_interpolator = 0x7f010023;
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010024;
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010025;
    public static final int cj_pay_slide_right_in = 0x7f010026;
    /**
     * Index 0x0027 is skipped before this entry, another gap in the sequence.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f010028;
    public static final int design_bottom_sheet_slide_out = 0x7f010029;
    public static final int design_snackbar_in = 0x7f01002a;
    public static final int design_snackbar_out = 0x7f01002b;
    public static final int ec_alpha_in = 0x7f01002c;
    public static final int ec_alpha_out = 0x7f01002d;
    public static final int ec_base_enter = 0x7f01002e;
    public static final int ec_base_exit = 0x7f01002f;
    public static final int ec_bottom_in = 0x7f010030;
    public static final int ec_bottom_out = 0x7f010031;
    public static final int ec_commerce_activity_in = 0x7f010032;
    public static final int ec_commerce_activity_out = 0x7f010033;
    public static final int ec_commerce_pre_out = 0x7f010034;
    public static final int ec_pop_bottom_in = 0x7f010035;
    public static final int ec_pop_bottom_out = 0x7f010036;
    public static final int ec_pop_slide_in = 0x7f010037;
    public static final int ec_pop_slide_out = 0x7f010038;
    public static final int ec_slide_in = 0x7f010039;
    public static final int ec_slide_out = 0x7f01003a;
    public static final int ec_zoom_in = 0x7f01003b;
    public static final int ec_zoom_out = 0x7f01003c;
    /**
     * Indices 0x003d to 0x003f are absent before this entry.
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010040;
    public static final int ksad_host_slide_in_from_bottom = 0x7f010041;
    public static final int ksad_host_slide_out_to_bottom = 0x7f010042;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010043;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010044;
    public static final int mtrl_card_lowers_interpolator = 0x7f010045;
    /**
     * The largest gap: entries jump from 0x0045 straight to 0x0063, skipping 29 indices.
     */
    public static final int shopping_popup_fade_in = 0x7f010063;
    public static final int shopping_popup_fade_out = 0x7f010064;
    public static final int slide_down = 0x7f010065;
    public static final int slide_right_in = 0x7f010066;
    public static final int slide_up = 0x7f010067;
    public static final int tt_text_animation_x_in = 0x7f010068;
    public static final int tt_text_animation_y_in = 0x7f010069;
    /**
     * Highest entry in this class; 0x7f01006a is 0x7f010000 plus 106.
     */
    public static final int tt_text_animation_y_out = 0x7f01006a;
}

/*
 * Holds named integer constants, one public static final int per name, and has no behaviour of its
 * own: callers only read the fields. Each value is a compile-time constant, so javac copies the
 * number into every class that uses it. Changing a value here therefore takes effect only after
 * those classes are recompiled as well. Every value lies between 0x7F060000 and 0x7F06FFFF and all
 * are distinct. Apart from the two fields placed last, the values rise in the same order as the
 * names sort by character code.
 */
package com.elvetor.ad;

/**
 * Final, with a single private constructor, so it can be neither extended nor instantiated; fields
 * are read statically, as in R$color.white. Every value here has 0x7F06 as its upper 16 bits,
 * which keeps it apart from the 0x7F0A values of R$integer and the 0x7F11 values of R$raw.
 */
public final class R$color {
  /**
   * 2131099651 is 0x7F060003, the smallest value here. Subtracting 2131099648 (0x7F060000) from
   * any field gives its offset, 3 in this case. The name sorts first because uppercase G (code 71)
   * comes before every lowercase letter.
   */
  public static final int Grey100 = 2131099651;
  
  /**
   * Offset 20 (0x14): the values jump from 3 straight to 20, so they grow in declaration order but
   * not always by one, and no field's value can be worked out from its neighbour's.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099668;
  
  public static final int abc_background_cache_hint_selector_material_light = 2131099669;
  
  public static final int abc_btn_colored_borderless_text_material = 2131099670;
  
  public static final int abc_btn_colored_text_material = 2131099671;
  
  public static final int abc_color_highlight_material = 2131099672;
  
  public static final int abc_decor_view_status_guard = 2131099673;
  
  public static final int abc_decor_view_status_guard_light = 2131099674;
  
  public static final int abc_hint_foreground_material_dark = 2131099675;
  
  public static final int abc_hint_foreground_material_light = 2131099676;
  
  public static final int abc_primary_text_disable_only_material_dark = 2131099677;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099678;
  
  public static final int abc_primary_text_material_dark = 2131099679;
  
  public static final int abc_primary_text_material_light = 2131099680;
  
  public static final int abc_search_url_text = 2131099681;
  
  public static final int abc_search_url_text_normal = 2131099682;
  
  public static final int abc_search_url_text_pressed = 2131099683;
  
  public static final int abc_search_url_text_selected = 2131099684;
  
  public static final int abc_secondary_text_material_dark = 2131099685;
  
  public static final int abc_secondary_text_material_light = 2131099686;
  
  public static final int abc_tint_btn_checkable = 2131099687;
  
  public static final int abc_tint_default = 2131099688;
  
  public static final int abc_tint_edittext = 2131099689;
  
  public static final int abc_tint_seek_thumb = 2131099690;
  
  public static final int abc_tint_spinner = 2131099691;
  
  public static final int abc_tint_switch_track = 2131099692;
  
  public static final int accent_material_dark = 2131099693;
  
  public static final int accent_material_light = 2131099694;
  
  /**
   * Offset 0x2F (47), with 0x30 and 0x31 on the next two fields even though the third starts a
   * different prefix, so consecutive values say nothing about related names.
   */
  public static final int androidx_core_ripple_material_light = 2131099695;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099696;
  
  /**
   * The digits in this name belong to the name only; the field holds 2131099697, offset 0x31, like
   * any other ID here, and changing those digits would not change the value, nor the reverse.
   */
  public static final int anythink_color_40000000 = 2131099697;
  
  public static final int anythink_color_73000000 = 2131099698;
  
  public static final int anythink_color_99000000 = 2131099699;
  
  public static final int anythink_color_999999 = 2131099700;
  
  /**
   * The double underscore puts this field between the 999999 and cccccc entries, because by
   * character code '9' (57) < '_' (95) < 'c' (99); its value 2131099701 sits between theirs in the
   * same way.
   */
  public static final int anythink_color__confirm_dialog_continue = 2131099701;
  
  public static final int anythink_color_cccccc = 2131099702;
  
  public static final int anythink_color_confirm_dialog_line = 2131099703;
  
  public static final int anythink_color_cta_text = 2131099704;
  
  public static final int anythink_color_d9ffffff = 2131099705;
  
  public static final int anythink_color_ff000000 = 2131099706;
  
  public static final int anythink_color_red_packet_glod = 2131099707;
  
  public static final int anythink_color_red_packet_glod2 = 2131099708;
  
  public static final int anythink_color_reload_button = 2131099709;
  
  public static final int anythink_color_spread = 2131099710;
  
  public static final int anythink_confirm_dialog_0244e5 = 2131099711;
  
  public static final int anythink_confirm_dialog_cccccc = 2131099712;
  
  public static final int anythink_confirm_dialog_d8d8d8 = 2131099713;
  
  public static final int anythink_confirm_dialog_d9000000 = 2131099714;
  
  public static final int anythink_dailog_background_color = 2131099715;
  
  public static final int anythink_splash_background_color = 2131099716;
  
  public static final int anythink_splash_cta_color_single = 2131099717;
  
  /**
   * Offset 0x46 (70), one above the 0x45 on the previous field, so the run of values carries on
   * across the change of prefix.
   */
  public static final int background_floating_material_dark = 2131099718;
  
  public static final int background_floating_material_light = 2131099719;
  
  public static final int background_material_dark = 2131099720;
  
  public static final int background_material_light = 2131099721;
  
  public static final int bd_oauth_sdk_background_color = 2131099722;
  
  public static final int bd_oauth_sdk_btn_text_color = 2131099723;
  
  public static final int bd_oauth_sdk_edit_text_color = 2131099724;
  
  public static final int bd_oauth_sdk_image_recommend_background_white = 2131099725;
  
  public static final int bd_oauth_sdk_sdk_edit_neting_color = 2131099726;
  
  public static final int bd_oauth_sdk_title_division_line_color = 2131099727;
  
  /**
   * Offset 0x50 (80); the next field below jumps to 0x54, and 0x51 belongs to the field black,
   * declared last but sorting here since 'bd' < 'bl' < 'br'.
   */
  public static final int bd_oauth_sdk_transparent = 2131099728;
  
  public static final int bright_foreground_disabled_material_dark = 2131099732;
  
  public static final int bright_foreground_disabled_material_light = 2131099733;
  
  public static final int bright_foreground_inverse_material_dark = 2131099734;
  
  public static final int bright_foreground_inverse_material_light = 2131099735;
  
  public static final int bright_foreground_material_dark = 2131099736;
  
  public static final int bright_foreground_material_light = 2131099737;
  
  public static final int button_material_dark = 2131099738;
  
  public static final int button_material_light = 2131099739;
  
  public static final int cardview_dark_background = 2131099740;
  
  public static final int cardview_light_background = 2131099741;
  
  public static final int cardview_shadow_end_color = 2131099742;
  
  public static final int cardview_shadow_start_color = 2131099743;
  
  public static final int checkbox_themeable_attribute_color = 2131099744;
  
  /**
   * The names colorAccent, colorPrimaryDark and color_primary sort in that order because 'A' (65)
   * < 'P' (80) < '_' (95). Their values 0x61, 0x67 and 0x80 rise in the same order, with steps of
   * 6 and 25.
   */
  public static final int colorAccent = 2131099745;
  
  public static final int colorPrimaryDark = 2131099751;
  
  public static final int color_primary = 2131099776;
  
  /**
   * Holds 2131099778 (0x82), an ID separate from the one in the field white (0x20F), so the two
   * names are not interchangeable.
   */
  public static final int color_white = 2131099778;
  
  /**
   * From here down to ec_store_window_background, the 43 fields take every offset from 0x84 to
   * 0xAE in turn, so a new field given any value from 2131099780 to 2131099822 would duplicate an
   * existing ID.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099780;
  
  public static final int design_box_stroke_color = 2131099781;
  
  public static final int design_dark_default_color_background = 2131099782;
  
  public static final int design_dark_default_color_error = 2131099783;
  
  public static final int design_dark_default_color_on_background = 2131099784;
  
  public static final int design_dark_default_color_on_error = 2131099785;
  
  public static final int design_dark_default_color_on_primary = 2131099786;
  
  public static final int design_dark_default_color_on_secondary = 2131099787;
  
  public static final int design_dark_default_color_on_surface = 2131099788;
  
  public static final int design_dark_default_color_primary = 2131099789;
  
  public static final int design_dark_default_color_primary_dark = 2131099790;
  
  public static final int design_dark_default_color_primary_variant = 2131099791;
  
  public static final int design_dark_default_color_secondary = 2131099792;
  
  public static final int design_dark_default_color_secondary_variant = 2131099793;
  
  public static final int design_dark_default_color_surface = 2131099794;
  
  public static final int design_default_color_background = 2131099795;
  
  public static final int design_default_color_error = 2131099796;
  
  public static final int design_default_color_on_background = 2131099797;
  
  public static final int design_default_color_on_error = 2131099798;
  
  public static final int design_default_color_on_primary = 2131099799;
  
  public static final int design_default_color_on_secondary = 2131099800;
  
  public static final int design_default_color_on_surface = 2131099801;
  
  public static final int design_default_color_primary = 2131099802;
  
  public static final int design_default_color_primary_dark = 2131099803;
  
  public static final int design_default_color_primary_variant = 2131099804;
  
  public static final int design_default_color_secondary = 2131099805;
  
  public static final int design_default_color_secondary_variant = 2131099806;
  
  public static final int design_default_color_surface = 2131099807;
  
  /**
   * Offset 0xA0 (160); mtrl_error further down is a separate ID, 0x124, so the two error fields
   * cannot stand in for each other.
   */
  public static final int design_error = 2131099808;
  
  public static final int design_fab_shadow_end_color = 2131099809;
  
  public static final int design_fab_shadow_mid_color = 2131099810;
  
  public static final int design_fab_shadow_start_color = 2131099811;
  
  public static final int design_fab_stroke_end_inner_color = 2131099812;
  
  public static final int design_fab_stroke_end_outer_color = 2131099813;
  
  public static final int design_fab_stroke_top_inner_color = 2131099814;
  
  public static final int design_fab_stroke_top_outer_color = 2131099815;
  
  public static final int design_icon_tint = 2131099816;
  
  public static final int design_snackbar_background_color = 2131099817;
  
  public static final int dim_foreground_disabled_material_dark = 2131099818;
  
  public static final int dim_foreground_disabled_material_light = 2131099819;
  
  public static final int dim_foreground_material_dark = 2131099820;
  
  public static final int dim_foreground_material_light = 2131099821;
  
  /**
   * Offset 0xAE (174), the end of the unbroken run that began at
   * design_bottom_navigation_shadow_color; the next value skips to 0xB0.
   */
  public static final int ec_store_window_background = 2131099822;
  
  public static final int error_color_material_dark = 2131099824;
  
  public static final int error_color_material_light = 2131099825;
  
  public static final int foreground_material_dark = 2131099826;
  
  public static final int foreground_material_light = 2131099827;
  
  public static final int gray_text_light = 2131099828;
  
  public static final int half_alpha = 2131099829;
  
  public static final int highlighted_text_material_dark = 2131099831;
  
  public static final int highlighted_text_material_light = 2131099832;
  
  /**
   * Digits sort before letters by character code, with '8' (56) and '9' (57) below 'b' (98). The
   * ksad_88 and ksad_99 names therefore come first in the ksad_ block and carry its lowest values,
   * starting at 0xBB (187).
   */
  public static final int ksad_88_white = 2131099835;
  
  public static final int ksad_99_black = 2131099836;
  
  public static final int ksad_99_white = 2131099837;
  
  public static final int ksad_black_6c = 2131099838;
  
  public static final int ksad_black_alpha100 = 2131099839;
  
  public static final int ksad_black_alpha20 = 2131099840;
  
  public static final int ksad_black_alpha35 = 2131099841;
  
  public static final int ksad_black_alpha50 = 2131099842;
  
  public static final int ksad_default_dialog_bg_color = 2131099843;
  
  public static final int ksad_default_privacy_link_color = 2131099844;
  
  public static final int ksad_default_shake_btn_bg_color = 2131099845;
  
  public static final int ksad_feed_main_color = 2131099846;
  
  public static final int ksad_for_liteapi = 2131099847;
  
  public static final int ksad_gray_9c = 2131099848;
  
  public static final int ksad_jinniu_end_origin_color = 2131099849;
  
  public static final int ksad_no_title_common_dialog_negativebtn_color = 2131099850;
  
  public static final int ksad_no_title_common_dialog_positivebtn_color = 2131099851;
  
  public static final int ksad_play_again_horizontal_bg = 2131099852;
  
  public static final int ksad_play_again_horizontal_bg_light = 2131099853;
  
  public static final int ksad_playable_pre_tips_icon_bg = 2131099854;
  
  public static final int ksad_reward_main_color = 2131099855;
  
  public static final int ksad_reward_original_price = 2131099856;
  
  public static final int ksad_reward_undone_color = 2131099857;
  
  public static final int ksad_secondary_btn_color = 2131099858;
  
  public static final int ksad_shake_icon_bg_start_color = 2131099859;
  
  public static final int ksad_splash_endcard_appdesc_color = 2131099860;
  
  public static final int ksad_splash_endcard_appversion_color = 2131099861;
  
  public static final int ksad_splash_endcard_bg_color = 2131099862;
  
  public static final int ksad_splash_endcard_developer_color = 2131099863;
  
  public static final int ksad_splash_endcard_name_color = 2131099864;
  
  public static final int ksad_splash_endcard_ompliance_color = 2131099865;
  
  public static final int ksad_splash_endcard_title_color = 2131099866;
  
  public static final int ksad_text_black_222 = 2131099867;
  
  public static final int ksad_translucent = 2131099868;
  
  public static final int ksad_white = 2131099869;
  
  /**
   * Offset 0xDE (222), the last of the ksad_ fields; the following field skips six values to 0xE4.
   */
  public static final int ksad_white_alpha_20 = 2131099870;
  
  public static final int material_blue_grey_800 = 2131099876;
  
  public static final int material_blue_grey_900 = 2131099877;
  
  public static final int material_blue_grey_950 = 2131099878;
  
  public static final int material_cursor_color = 2131099879;
  
  public static final int material_deep_teal_200 = 2131099880;
  
  public static final int material_deep_teal_500 = 2131099881;
  
  public static final int material_grey_100 = 2131099882;
  
  public static final int material_grey_300 = 2131099883;
  
  /**
   * Sorting is by text, not by the number in the name: grey_300, grey_50 and grey_600 hold 0xEB,
   * 0xEC and 0xED because '3' < '5' < '6' as characters. grey_100 comes before them and holds
   * 0xEA.
   */
  public static final int material_grey_50 = 2131099884;
  
  public static final int material_grey_600 = 2131099885;
  
  public static final int material_grey_800 = 2131099886;
  
  public static final int material_grey_850 = 2131099887;
  
  public static final int material_grey_900 = 2131099888;
  
  public static final int material_on_background_disabled = 2131099889;
  
  public static final int material_on_background_emphasis_high_type = 2131099890;
  
  public static final int material_on_background_emphasis_medium = 2131099891;
  
  public static final int material_on_primary_disabled = 2131099892;
  
  public static final int material_on_primary_emphasis_high_type = 2131099893;
  
  public static final int material_on_primary_emphasis_medium = 2131099894;
  
  public static final int material_on_surface_disabled = 2131099895;
  
  public static final int material_on_surface_emphasis_high_type = 2131099896;
  
  public static final int material_on_surface_emphasis_medium = 2131099897;
  
  public static final int material_on_surface_stroke = 2131099898;
  
  public static final int material_slider_active_tick_marks_color = 2131099899;
  
  public static final int material_slider_active_track_color = 2131099900;
  
  public static final int material_slider_halo_color = 2131099901;
  
  public static final int material_slider_inactive_tick_marks_color = 2131099902;
  
  public static final int material_slider_inactive_track_color = 2131099903;
  
  public static final int material_slider_thumb_color = 2131099904;
  
  public static final int material_timepicker_button_background = 2131099905;
  
  public static final int material_timepicker_button_stroke = 2131099906;
  
  public static final int material_timepicker_clock_text_color = 2131099907;
  
  public static final int material_timepicker_clockface = 2131099908;
  
  /**
   * Offset 0x105 (261), the first above 0xFF, so offsets in this class need more than the lowest
   * byte while still fitting well inside the low 16 bits.
   */
  public static final int material_timepicker_modebutton_tint = 2131099909;
  
  /**
   * Offset 0x10D (269); this field and the next two sit at 0x10D, 0x10F and 0x111, rising by two
   * each time.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131099917;
  
  public static final int mtrl_bottom_nav_item_tint = 2131099919;
  
  public static final int mtrl_btn_bg_color_selector = 2131099921;
  
  public static final int mtrl_btn_ripple_color = 2131099922;
  
  public static final int mtrl_btn_stroke_color_selector = 2131099923;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131099924;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131099925;
  
  public static final int mtrl_btn_text_color_disabled = 2131099926;
  
  public static final int mtrl_btn_text_color_selector = 2131099927;
  
  public static final int mtrl_btn_transparent_bg_color = 2131099928;
  
  public static final int mtrl_calendar_item_stroke_color = 2131099929;
  
  public static final int mtrl_calendar_selected_range = 2131099930;
  
  public static final int mtrl_card_view_foreground = 2131099931;
  
  public static final int mtrl_card_view_ripple = 2131099932;
  
  public static final int mtrl_chip_background_color = 2131099933;
  
  public static final int mtrl_chip_close_icon_tint = 2131099934;
  
  public static final int mtrl_chip_surface_color = 2131099935;
  
  public static final int mtrl_chip_text_color = 2131099936;
  
  public static final int mtrl_choice_chip_background_color = 2131099937;
  
  public static final int mtrl_choice_chip_ripple_color = 2131099938;
  
  public static final int mtrl_choice_chip_text_color = 2131099939;
  
  public static final int mtrl_error = 2131099940;
  
  public static final int mtrl_fab_bg_color_selector = 2131099941;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131099942;
  
  public static final int mtrl_fab_ripple_color = 2131099943;
  
  public static final int mtrl_filled_background_color = 2131099944;
  
  public static final int mtrl_filled_icon_tint = 2131099945;
  
  public static final int mtrl_filled_stroke_color = 2131099946;
  
  public static final int mtrl_indicator_text_color = 2131099947;
  
  public static final int mtrl_navigation_item_background_color = 2131099948;
  
  public static final int mtrl_navigation_item_icon_tint = 2131099949;
  
  public static final int mtrl_navigation_item_text_color = 2131099950;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099951;
  
  public static final int mtrl_on_surface_ripple_color = 2131099952;
  
  public static final int mtrl_outlined_icon_tint = 2131099953;
  
  public static final int mtrl_outlined_stroke_color = 2131099954;
  
  public static final int mtrl_popupmenu_overlay_color = 2131099955;
  
  public static final int mtrl_scrim_color = 2131099956;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131099957;
  
  public static final int mtrl_tabs_icon_color_selector = 2131099958;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131099959;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131099960;
  
  public static final int mtrl_tabs_ripple_color = 2131099961;
  
  public static final int mtrl_text_btn_text_color_selector = 2131099962;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131099963;
  
  public static final int mtrl_textinput_disabled_color = 2131099964;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131099965;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131099966;
  
  /**
   * Offset 0x13F (319), closing the mtrl_ block; the field after it is at 0x141.
   */
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131099967;
  
  public static final int notification_action_color_filter = 2131099969;
  
  public static final int notification_icon_bg_color = 2131099970;
  
  /**
   * Offset 0x14C (332); the next eight fields, through primary_text_disabled_material_light at
   * 0x154, follow it with no skips.
   */
  public static final int preference_fallback_accent_color = 2131099980;
  
  public static final int primary_dark_material_dark = 2131099981;
  
  public static final int primary_dark_material_light = 2131099982;
  
  public static final int primary_material_dark = 2131099983;
  
  public static final int primary_material_light = 2131099984;
  
  public static final int primary_text_default_material_dark = 2131099985;
  
  public static final int primary_text_default_material_light = 2131099986;
  
  public static final int primary_text_disabled_material_dark = 2131099987;
  
  public static final int primary_text_disabled_material_light = 2131099988;
  
  /**
   * Offset 0x180 (384), a step of 44 above the 0x154 held by the field before it.
   */
  public static final int purple_200 = 2131100032;
  
  public static final int purple_500 = 2131100033;
  
  public static final int purple_700 = 2131100034;
  
  public static final int radiobutton_themeable_attribute_color = 2131100035;
  
  public static final int ripple_material_dark = 2131100036;
  
  public static final int ripple_material_light = 2131100037;
  
  public static final int secondary_text_default_material_dark = 2131100045;
  
  public static final int secondary_text_default_material_light = 2131100046;
  
  public static final int secondary_text_disabled_material_dark = 2131100047;
  
  public static final int secondary_text_disabled_material_light = 2131100048;
  
  /**
   * The switch_thumb fields hold 0x196 to 0x19B in turn, with dark before light in each pair
   * because 'd' < 'l'.
   */
  public static final int switch_thumb_disabled_material_dark = 2131100054;
  
  public static final int switch_thumb_disabled_material_light = 2131100055;
  
  public static final int switch_thumb_material_dark = 2131100056;
  
  public static final int switch_thumb_material_light = 2131100057;
  
  public static final int switch_thumb_normal_material_dark = 2131100058;
  
  public static final int switch_thumb_normal_material_light = 2131100059;
  
  public static final int teal_200 = 2131100064;
  
  public static final int teal_700 = 2131100065;
  
  /**
   * A name that is a prefix of another sorts first, so this field precedes
   * test_mtrl_calendar_day_selected; their values are 0x1A2 and 0x1A3.
   */
  public static final int test_mtrl_calendar_day = 2131100066;
  
  public static final int test_mtrl_calendar_day_selected = 2131100067;
  
  public static final int tooltip_background_dark = 2131100070;
  
  public static final int tooltip_background_light = 2131100071;
  
  /**
   * Offset 0x1A8 (424). Other fields with transparent in their names, such as
   * tt_dislike_transparent (0x1B9), tt_transparent (0x1E9) and ttdownloader_transparent (0x1F2),
   * hold separate IDs, so none can replace another.
   */
  public static final int transparent = 2131100072;
  
  /**
   * From this field to tt_white, the 73 fields take every value from 2131100073 to 2131100145 in
   * turn, so a new field with any value in that span would duplicate an existing ID.
   */
  public static final int tt_adx_logo_des_bg = 2131100073;
  
  public static final int tt_adx_logo_desc = 2131100074;
  
  public static final int tt_app_detail_line_bg = 2131100075;
  
  public static final int tt_app_detail_privacy_text_bg = 2131100076;
  
  public static final int tt_app_detail_stroke_bg = 2131100077;
  
  public static final int tt_app_tag_background = 2131100078;
  
  public static final int tt_app_tag_text_color = 2131100079;
  
  public static final int tt_appdownloader_notification_material_background_color = 2131100080;
  
  public static final int tt_appdownloader_notification_title_color = 2131100081;
  
  public static final int tt_appdownloader_s1 = 2131100082;
  
  public static final int tt_appdownloader_s13 = 2131100083;
  
  public static final int tt_appdownloader_s18 = 2131100084;
  
  public static final int tt_appdownloader_s4 = 2131100085;
  
  public static final int tt_appdownloader_s8 = 2131100086;
  
  public static final int tt_cancle_bg = 2131100087;
  
  public static final int tt_dislike_dialog_background = 2131100088;
  
  public static final int tt_dislike_transparent = 2131100089;
  
  public static final int tt_divider = 2131100090;
  
  public static final int tt_download_app_name = 2131100091;
  
  public static final int tt_download_bar_background = 2131100092;
  
  public static final int tt_download_bar_background_new = 2131100093;
  
  public static final int tt_download_text_background = 2131100094;
  
  public static final int tt_draw_btn_back = 2131100095;
  
  public static final int tt_full_background = 2131100096;
  
  public static final int tt_full_interaction_bar_background = 2131100097;
  
  public static final int tt_full_interaction_dialog_background = 2131100098;
  
  public static final int tt_full_screen_skip_bg = 2131100099;
  
  public static final int tt_full_status_bar_color = 2131100100;
  
  public static final int tt_header_font = 2131100101;
  
  public static final int tt_heise3 = 2131100102;
  
  public static final int tt_listview = 2131100103;
  
  public static final int tt_listview_press = 2131100104;
  
  public static final int tt_mediation_transparent = 2131100105;
  
  public static final int tt_rating_comment = 2131100106;
  
  public static final int tt_rating_comment_vertical = 2131100107;
  
  public static final int tt_rating_star = 2131100108;
  
  public static final int tt_reward_live_dialog_bg = 2131100109;
  
  public static final int tt_reward_slide_up_bg = 2131100110;
  
  public static final int tt_skip_red = 2131100111;
  
  public static final int tt_splash_click_bar_text_shadow = 2131100112;
  
  public static final int tt_ssxinbaise4 = 2131100113;
  
  public static final int tt_ssxinbaise4_press = 2131100114;
  
  public static final int tt_ssxinheihui3 = 2131100115;
  
  public static final int tt_ssxinhongse1 = 2131100116;
  
  public static final int tt_ssxinmian1 = 2131100117;
  
  public static final int tt_ssxinmian11 = 2131100118;
  
  public static final int tt_ssxinmian15 = 2131100119;
  
  public static final int tt_ssxinmian6 = 2131100120;
  
  public static final int tt_ssxinmian7 = 2131100121;
  
  public static final int tt_ssxinmian8 = 2131100122;
  
  /**
   * Numbers in names are compared as text: tt_ssxinxian11 comes before tt_ssxinxian3 because '1' <
   * '3', and its value 2131100123 is the lower of the two. The same holds for zi12, zi15, zi4 and
   * zi9 below, at 2131100127 to 2131100130.
   */
  public static final int tt_ssxinxian11 = 2131100123;
  
  public static final int tt_ssxinxian11_selected = 2131100124;
  
  public static final int tt_ssxinxian3 = 2131100125;
  
  public static final int tt_ssxinxian3_press = 2131100126;
  
  public static final int tt_ssxinzi12 = 2131100127;
  
  public static final int tt_ssxinzi15 = 2131100128;
  
  public static final int tt_ssxinzi4 = 2131100129;
  
  public static final int tt_ssxinzi9 = 2131100130;
  
  public static final int tt_text_font = 2131100131;
  
  public static final int tt_titlebar_background_dark = 2131100132;
  
  public static final int tt_titlebar_background_ffffff = 2131100133;
  
  public static final int tt_titlebar_background_light = 2131100134;
  
  public static final int tt_trans_black = 2131100135;
  
  public static final int tt_trans_half_black = 2131100136;
  
  public static final int tt_transparent = 2131100137;
  
  public static final int tt_video_player_text = 2131100138;
  
  public static final int tt_video_player_text_withoutnight = 2131100139;
  
  public static final int tt_video_shadow_color = 2131100140;
  
  public static final int tt_video_shaoow_color_fullscreen = 2131100141;
  
  public static final int tt_video_time_color = 2131100142;
  
  public static final int tt_video_traffic_tip_background_color = 2131100143;
  
  public static final int tt_video_transparent = 2131100144;
  
  public static final int tt_white = 2131100145;
  
  /**
   * Offset 0x1F2 (498); it follows every tt_ name because '_' (95) sorts before 'd' (100).
   */
  public static final int ttdownloader_transparent = 2131100146;
  
  /**
   * Offset 0x210 (528), the highest here; 2131100176 is still below Integer.MAX_VALUE
   * (2147483647), so every value in the class fits in a positive int without overflow.
   */
  public static final int windowBackground = 2131100176;
  
  /**
   * Declared out of sorted order, but it holds 2131099729 (0x51), between bd_oauth_sdk_transparent
   * (0x50) and the bright_ fields (0x54), which matches where its name sorts. Each static final
   * field takes only its own literal, so moving the declaration does not change the value.
   */
  public static final int black = 2131099729;
  
  /**
   * Also placed at the end, it holds 0x20F (527), one below windowBackground, in step with 'wh'
   * sorting before 'wi'.
   */
  public static final int white = 2131100175;
  
  /**
   * Private and empty, so no other class can create an instance; none is needed, since every
   * member is static.
   */
  private R$color() {}
}

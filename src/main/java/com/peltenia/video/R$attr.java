package com.peltenia.video;

/** Define attr resource <br> Auto-generated resource definitions. */
public final class R$attr {

    /**
     * Private so the class is never instantiated; it exists only as a holder for the static attr
     * IDs below. Each ID follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f for
     * the app, type byte 0x04 for attr, then the entry index. For example, 0x7f04046c is entry
     * 0x046c of the attr type. Views read these attrs from a styled attribute set, so the IDs must
     * match the generated resource table. Because every field is a static final int, the compiler
     * copies the value into each class that uses it. A class compiled against an older table keeps
     * the old number, so every user must be rebuilt with the table rather than edited by hand.
     * Gaps in the entry indices are normal; they do not mean entries were lost.
     */
    private R$attr() {}

    /** Auto-generated resource value of com.peltenia.video:attr/NormalTextColor. */
    public static final int NormalTextColor = 0x7f040000;

    /** Auto-generated resource value of com.peltenia.video:attr/WeekendTextColor. */
    public static final int WeekendTextColor = 0x7f040003;

    /** Auto-generated resource value of com.peltenia.video:attr/anim_count. */
    public static final int anim_count = 0x7f040039;

    /** Auto-generated resource value of com.peltenia.video:attr/anim_style. */
    public static final int anim_style = 0x7f04003a;

    /** Auto-generated resource value of com.peltenia.video:attr/backColor. */
    public static final int backColor = 0x7f04004f;

    /** Auto-generated resource value of com.peltenia.video:attr/backWidth. */
    public static final int backWidth = 0x7f040050;

    /** Auto-generated resource value of com.peltenia.video:attr/button_text. */
    public static final int button_text = 0x7f040093;

    /** Auto-generated resource value of com.peltenia.video:attr/button_text_color. */
    public static final int button_text_color = 0x7f040094;

    /** Auto-generated resource value of com.peltenia.video:attr/button_text_size. */
    public static final int button_text_size = 0x7f040095;

    /** Auto-generated resource value of com.peltenia.video:attr/customWzStr. */
    public static final int customWzStr = 0x7f040144;

    /** Auto-generated resource value of com.peltenia.video:attr/diffuse_color. */
    public static final int diffuse_color = 0x7f040175;

    /** Auto-generated resource value of com.peltenia.video:attr/diffuse_maxWidth. */
    public static final int diffuse_maxWidth = 0x7f040176;

    /** Auto-generated resource value of com.peltenia.video:attr/diffuse_repeat_count. */
    public static final int diffuse_repeat_count = 0x7f040177;

    /** Auto-generated resource value of com.peltenia.video:attr/diffuse_speed. */
    public static final int diffuse_speed = 0x7f040178;

    /** Auto-generated resource value of com.peltenia.video:attr/diffuse_width. */
    public static final int diffuse_width = 0x7f040179;

    /** Auto-generated resource value of com.peltenia.video:attr/firstDayOfWeek2. */
    public static final int firstDayOfWeek2 = 0x7f0401e5;

    /** Auto-generated resource value of com.peltenia.video:attr/inner_round_card_color_default. */
    public static final int inner_round_card_color_default = 0x7f04024d;

    /** Auto-generated resource value of com.peltenia.video:attr/inner_round_card_width_default. */
    public static final int inner_round_card_width_default = 0x7f04024e;

    /** Auto-generated resource value of com.peltenia.video:attr/isFlippingLessCount. */
    public static final int isFlippingLessCount = 0x7f040250;

    /** Auto-generated resource value of com.peltenia.video:attr/isSetAnimDuration. */
    public static final int isSetAnimDuration = 0x7f040254;

    /** Auto-generated resource value of com.peltenia.video:attr/isSingleLine. */
    public static final int isSingleLine = 0x7f040255;

    /** Auto-generated resource value of com.peltenia.video:attr/lottery_invalidate_times. */
    public static final int lottery_invalidate_times = 0x7f040383;

    /** Auto-generated resource value of com.peltenia.video:attr/marquee_animDuration. */
    public static final int marquee_animDuration = 0x7f040387;

    /** Auto-generated resource value of com.peltenia.video:attr/marquee_count. */
    public static final int marquee_count = 0x7f040388;

    /** Auto-generated resource value of com.peltenia.video:attr/marquee_interval. */
    public static final int marquee_interval = 0x7f040389;

    /** Auto-generated resource value of com.peltenia.video:attr/marquee_textColor. */
    public static final int marquee_textColor = 0x7f04038a;

    /** Auto-generated resource value of com.peltenia.video:attr/marquee_textSize. */
    public static final int marquee_textSize = 0x7f04038b;

    /** Auto-generated resource value of com.peltenia.video:attr/outer_small_circle_color_active. */
    public static final int outer_small_circle_color_active = 0x7f040429;

    /** Auto-generated resource value of com.peltenia.video:attr/outer_small_circle_color_default. */
    public static final int outer_small_circle_color_default = 0x7f04042a;

    /** Auto-generated resource value of com.peltenia.video:attr/progColor. */
    public static final int progColor = 0x7f040468;

    /** Auto-generated resource value of com.peltenia.video:attr/progFirstColor. */
    public static final int progFirstColor = 0x7f040469;

    /** Auto-generated resource value of com.peltenia.video:attr/progStartColor. */
    public static final int progStartColor = 0x7f04046a;

    /** Auto-generated resource value of com.peltenia.video:attr/progWidth. */
    public static final int progWidth = 0x7f04046b;

    /** Auto-generated resource value of com.peltenia.video:attr/progress. */
    public static final int progress = 0x7f04046c;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingDefault. */
    public static final int ratingDefault = 0x7f04047f;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingDefaultSelectNum. */
    public static final int ratingDefaultSelectNum = 0x7f040480;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingDistance. */
    public static final int ratingDistance = 0x7f040481;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingHalf. */
    public static final int ratingHalf = 0x7f040482;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingHeight. */
    public static final int ratingHeight = 0x7f040483;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingIsFull. */
    public static final int ratingIsFull = 0x7f040484;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingSelect. */
    public static final int ratingSelect = 0x7f040485;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingSelectable. */
    public static final int ratingSelectable = 0x7f040486;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingTotalNum. */
    public static final int ratingTotalNum = 0x7f040487;

    /** Auto-generated resource value of com.peltenia.video:attr/ratingWidth. */
    public static final int ratingWidth = 0x7f040488;

    /** Auto-generated resource value of com.peltenia.video:attr/self_width_size_factor. */
    public static final int self_width_size_factor = 0x7f0404b0;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_height. */
    public static final int shape_height = 0x7f0404bd;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_lineGravity. */
    public static final int shape_lineGravity = 0x7f0404be;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_radius. */
    public static final int shape_radius = 0x7f0404bf;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_radiusInBottomLeft. */
    public static final int shape_radiusInBottomLeft = 0x7f0404c1;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_radiusInBottomRight. */
    public static final int shape_radiusInBottomRight = 0x7f0404c2;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_radiusInTopLeft. */
    public static final int shape_radiusInTopLeft = 0x7f0404c5;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_radiusInTopRight. */
    public static final int shape_radiusInTopRight = 0x7f0404c6;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_ringInnerRadiusRatio. */
    public static final int shape_ringInnerRadiusRatio = 0x7f0404c8;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_ringInnerRadiusSize. */
    public static final int shape_ringInnerRadiusSize = 0x7f0404c9;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_ringThicknessRatio. */
    public static final int shape_ringThicknessRatio = 0x7f0404ca;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_ringThicknessSize. */
    public static final int shape_ringThicknessSize = 0x7f0404cb;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_shadowColor. */
    public static final int shape_shadowColor = 0x7f0404cc;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_shadowOffsetX. */
    public static final int shape_shadowOffsetX = 0x7f0404cd;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_shadowOffsetY. */
    public static final int shape_shadowOffsetY = 0x7f0404ce;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_shadowSize. */
    public static final int shape_shadowSize = 0x7f0404cf;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidColor. */
    public static final int shape_solidColor = 0x7f0404d1;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidDisabledColor. */
    public static final int shape_solidDisabledColor = 0x7f0404d2;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidFocusedColor. */
    public static final int shape_solidFocusedColor = 0x7f0404d3;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidGradientCenterColor. */
    public static final int shape_solidGradientCenterColor = 0x7f0404d4;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidGradientCenterX. */
    public static final int shape_solidGradientCenterX = 0x7f0404d5;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidGradientCenterY. */
    public static final int shape_solidGradientCenterY = 0x7f0404d6;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidGradientEndColor. */
    public static final int shape_solidGradientEndColor = 0x7f0404d7;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidGradientOrientation. */
    public static final int shape_solidGradientOrientation = 0x7f0404d8;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidGradientRadius. */
    public static final int shape_solidGradientRadius = 0x7f0404d9;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidGradientStartColor. */
    public static final int shape_solidGradientStartColor = 0x7f0404da;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidGradientType. */
    public static final int shape_solidGradientType = 0x7f0404db;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidPressedColor. */
    public static final int shape_solidPressedColor = 0x7f0404dc;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_solidSelectedColor. */
    public static final int shape_solidSelectedColor = 0x7f0404dd;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeColor. */
    public static final int shape_strokeColor = 0x7f0404df;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeDashGap. */
    public static final int shape_strokeDashGap = 0x7f0404e0;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeDashSize. */
    public static final int shape_strokeDashSize = 0x7f0404e1;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeDisabledColor. */
    public static final int shape_strokeDisabledColor = 0x7f0404e2;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeFocusedColor. */
    public static final int shape_strokeFocusedColor = 0x7f0404e3;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeGradientCenterColor. */
    public static final int shape_strokeGradientCenterColor = 0x7f0404e4;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeGradientEndColor. */
    public static final int shape_strokeGradientEndColor = 0x7f0404e5;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeGradientStartColor. */
    public static final int shape_strokeGradientStartColor = 0x7f0404e7;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokePressedColor. */
    public static final int shape_strokePressedColor = 0x7f0404e8;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeSelectedColor. */
    public static final int shape_strokeSelectedColor = 0x7f0404e9;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_strokeSize. */
    public static final int shape_strokeSize = 0x7f0404ea;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_type. */
    public static final int shape_type = 0x7f0404f7;

    /** Auto-generated resource value of com.peltenia.video:attr/shape_width. */
    public static final int shape_width = 0x7f0404f8;

    /** Auto-generated resource value of com.peltenia.video:attr/update_bar_width. */
    public static final int update_bar_width = 0x7f04063d;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_bg_color. */
    public static final int zpb_bg_color = 0x7f040697;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_border_color. */
    public static final int zpb_border_color = 0x7f040698;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_border_width. */
    public static final int zpb_border_width = 0x7f040699;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_draw_border. */
    public static final int zpb_draw_border = 0x7f04069a;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_gradient_from. */
    public static final int zpb_gradient_from = 0x7f04069b;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_gradient_to. */
    public static final int zpb_gradient_to = 0x7f04069c;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_max. */
    public static final int zpb_max = 0x7f04069d;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_open_gradient. */
    public static final int zpb_open_gradient = 0x7f04069e;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_open_second_gradient. */
    public static final int zpb_open_second_gradient = 0x7f04069f;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_padding. */
    public static final int zpb_padding = 0x7f0406a0;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_pb_color. */
    public static final int zpb_pb_color = 0x7f0406a1;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_progress. */
    public static final int zpb_progress = 0x7f0406a2;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_round_rect_radius. */
    public static final int zpb_round_rect_radius = 0x7f0406a3;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_second_gradient_from. */
    public static final int zpb_second_gradient_from = 0x7f0406a4;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_second_gradient_to. */
    public static final int zpb_second_gradient_to = 0x7f0406a5;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_second_pb_color. */
    public static final int zpb_second_pb_color = 0x7f0406a6;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_second_progress. */
    public static final int zpb_second_progress = 0x7f0406a7;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_show_mode. */
    public static final int zpb_show_mode = 0x7f0406a8;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_show_second_point_shape. */
    public static final int zpb_show_second_point_shape = 0x7f0406a9;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_show_second_progress. */
    public static final int zpb_show_second_progress = 0x7f0406aa;

    /** Auto-generated resource value of com.peltenia.video:attr/zpb_show_zero_point. */
    public static final int zpb_show_zero_point = 0x7f0406ab;
}

/*
 * Pairs each custom view's attribute array with named indexes into it, the shape that Android's
 * TypedArray API expects. A view passes an array such as AirRatingBar to
 * Context.obtainStyledAttributes and then reads each value with a TypedArray getter given an index
 * such as AirRatingBar_ratingSelect. The int[] fields hold attribute identifiers, and the plain
 * int fields hold positions within those arrays, so the two must stay in step. Each index is valid
 * only for the array whose name it starts with, and it must be below that array's length. The only
 * runtime work is building the arrays when the class initialises.
 */
package com.peltenia.video;

public final class R$styleable {
    /**
     * Each AirRatingBar_ constant is a position in the AirRatingBar array, not an attribute
     * identifier. For example, AirRatingBar_ratingHeight is 4, so it selects the fifth entry,
     * 2130969731.
     */
    public static final int AirRatingBar_ratingDefault = 0;
    public static final int AirRatingBar_ratingDefaultSelectNum = 1;
    public static final int AirRatingBar_ratingDistance = 2;
    public static final int AirRatingBar_ratingHalf = 3;
    public static final int AirRatingBar_ratingHeight = 4;
    public static final int AirRatingBar_ratingIsFull = 5;
    public static final int AirRatingBar_ratingSelect = 6;
    public static final int AirRatingBar_ratingSelectable = 7;
    public static final int AirRatingBar_ratingTotalNum = 8;
    public static final int AirRatingBar_ratingWidth = 9;
    /**
     * The ten entries match indexes 0 through 9 and are in ascending order, which
     * obtainStyledAttributes relies on. Inserting or reordering an entry means renumbering every
     * AirRatingBar_ index after it.
     */
    public static final int[] AirRatingBar = {2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736};
    public static final int AnimButton_anim_count = 0;
    public static final int AnimButton_anim_style = 1;
    public static final int AnimButton_button_text = 2;
    public static final int AnimButton_button_text_color = 3;
    public static final int AnimButton_button_text_size = 4;
    /**
     * There are five entries for indexes 0 to 4, and they ascend with a large step between
     * positions 1 and 2. So a position tells nothing about the size of the identifier stored
     * there.
     */
    public static final int[] AnimButton = {2130968633, 2130968634, 2130968723, 2130968724, 2130968725};
    public static final int CircularProgressView_backColor = 0;
    public static final int CircularProgressView_backWidth = 1;
    public static final int CircularProgressView_progColor = 2;
    public static final int CircularProgressView_progFirstColor = 3;
    public static final int CircularProgressView_progStartColor = 4;
    public static final int CircularProgressView_progWidth = 5;
    public static final int CircularProgressView_progress = 6;
    /**
     * There are seven entries, matched by CircularProgressView_backColor at 0 through
     * CircularProgressView_progress at 6.
     */
    public static final int[] CircularProgressView = {2130968655, 2130968656, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708};
    public static final int CustomMarqueeView_isFlippingLessCount = 0;
    public static final int CustomMarqueeView_isSetAnimDuration = 1;
    public static final int CustomMarqueeView_isSingleLine = 2;
    public static final int CustomMarqueeView_marquee_animDuration = 3;
    public static final int CustomMarqueeView_marquee_count = 4;
    public static final int CustomMarqueeView_marquee_interval = 5;
    public static final int CustomMarqueeView_marquee_textColor = 6;
    public static final int CustomMarqueeView_marquee_textSize = 7;
    /**
     * The eight entries line up with indexes 0 to 7. CustomMarqueeView_marquee_textSize at 7 reads
     * the last one, 2130969483.
     */
    public static final int[] CustomMarqueeView = {2130969168, 2130969172, 2130969173, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483};
    public static final int DiffuseView_diffuse_color = 0;
    public static final int DiffuseView_diffuse_maxWidth = 1;
    public static final int DiffuseView_diffuse_repeat_count = 2;
    public static final int DiffuseView_diffuse_speed = 3;
    public static final int DiffuseView_diffuse_width = 4;
    /**
     * There are five entries for DiffuseView_diffuse_color at 0 through DiffuseView_diffuse_width
     * at 4.
     */
    public static final int[] DiffuseView = {2130968949, 2130968950, 2130968951, 2130968952, 2130968953};
    public static final int LotteryView_inner_round_card_color_default = 0;
    public static final int LotteryView_inner_round_card_width_default = 1;
    public static final int LotteryView_lottery_invalidate_times = 2;
    public static final int LotteryView_outer_small_circle_color_active = 3;
    public static final int LotteryView_outer_small_circle_color_default = 4;
    public static final int LotteryView_self_width_size_factor = 5;
    /**
     * Six entries match indexes 0 to 5. LotteryView_self_width_size_factor at 5 reads 2130969776.
     */
    public static final int[] LotteryView = {2130969165, 2130969166, 2130969475, 2130969641, 2130969642, 2130969776};
    /**
     * This array is declared ahead of its index constants, which changes nothing: the indexes are
     * compile-time constants. NCalendar2_firstDayOfWeek2 is 2 and reads the last of the three
     * entries, 2130969061.
     */
    public static final int[] NCalendar2 = {2130968576, 2130968579, 2130969061};
    public static final int NCalendar2_NormalTextColor = 0;
    public static final int NCalendar2_WeekendTextColor = 1;
    public static final int NCalendar2_firstDayOfWeek2 = 2;
    /**
     * The 41 ShapeTabLayout_ indexes run from 0 to 40. The identifiers they point at are not
     * evenly spaced, so an identifier cannot be derived from the first one plus an index. Index 3
     * would give 2130969789 + 3 = 2130969792, but the entry at position 3 is 2130969793.
     */
    public static final int ShapeTabLayout_shape_height = 0;
    public static final int ShapeTabLayout_shape_lineGravity = 1;
    public static final int ShapeTabLayout_shape_radius = 2;
    public static final int ShapeTabLayout_shape_radiusInBottomLeft = 3;
    public static final int ShapeTabLayout_shape_radiusInBottomRight = 4;
    public static final int ShapeTabLayout_shape_radiusInTopLeft = 5;
    public static final int ShapeTabLayout_shape_radiusInTopRight = 6;
    public static final int ShapeTabLayout_shape_ringInnerRadiusRatio = 7;
    public static final int ShapeTabLayout_shape_ringInnerRadiusSize = 8;
    public static final int ShapeTabLayout_shape_ringThicknessRatio = 9;
    public static final int ShapeTabLayout_shape_ringThicknessSize = 10;
    public static final int ShapeTabLayout_shape_shadowColor = 11;
    public static final int ShapeTabLayout_shape_shadowOffsetX = 12;
    public static final int ShapeTabLayout_shape_shadowOffsetY = 13;
    public static final int ShapeTabLayout_shape_shadowSize = 14;
    public static final int ShapeTabLayout_shape_solidColor = 15;
    public static final int ShapeTabLayout_shape_solidDisabledColor = 16;
    public static final int ShapeTabLayout_shape_solidFocusedColor = 17;
    public static final int ShapeTabLayout_shape_solidGradientCenterColor = 18;
    public static final int ShapeTabLayout_shape_solidGradientCenterX = 19;
    public static final int ShapeTabLayout_shape_solidGradientCenterY = 20;
    public static final int ShapeTabLayout_shape_solidGradientEndColor = 21;
    public static final int ShapeTabLayout_shape_solidGradientOrientation = 22;
    public static final int ShapeTabLayout_shape_solidGradientRadius = 23;
    public static final int ShapeTabLayout_shape_solidGradientStartColor = 24;
    public static final int ShapeTabLayout_shape_solidGradientType = 25;
    public static final int ShapeTabLayout_shape_solidPressedColor = 26;
    public static final int ShapeTabLayout_shape_solidSelectedColor = 27;
    public static final int ShapeTabLayout_shape_strokeColor = 28;
    public static final int ShapeTabLayout_shape_strokeDashGap = 29;
    public static final int ShapeTabLayout_shape_strokeDashSize = 30;
    public static final int ShapeTabLayout_shape_strokeDisabledColor = 31;
    public static final int ShapeTabLayout_shape_strokeFocusedColor = 32;
    public static final int ShapeTabLayout_shape_strokeGradientCenterColor = 33;
    public static final int ShapeTabLayout_shape_strokeGradientEndColor = 34;
    public static final int ShapeTabLayout_shape_strokeGradientStartColor = 35;
    public static final int ShapeTabLayout_shape_strokePressedColor = 36;
    public static final int ShapeTabLayout_shape_strokeSelectedColor = 37;
    public static final int ShapeTabLayout_shape_strokeSize = 38;
    public static final int ShapeTabLayout_shape_type = 39;
    public static final int ShapeTabLayout_shape_width = 40;
    /**
     * The entries ascend, and the array length of 41 must equal the highest index,
     * ShapeTabLayout_shape_width at 40, plus one. A shorter array would put that index out of
     * range.
     */
    public static final int[] ShapeTabLayout = {2130969789, 2130969790, 2130969791, 2130969793, 2130969794, 2130969797, 2130969798, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969831, 2130969832, 2130969833, 2130969834, 2130969847, 2130969848};
    /**
     * These 21 indexes point into an array whose identifiers happen to be consecutive.
     * SplashHorizontalProgressBar_zpb_progress at 11 reads 2130970263 + 11 = 2130970274. The other
     * arrays show that this pattern cannot be assumed in general.
     */
    public static final int SplashHorizontalProgressBar_zpb_bg_color = 0;
    public static final int SplashHorizontalProgressBar_zpb_border_color = 1;
    public static final int SplashHorizontalProgressBar_zpb_border_width = 2;
    public static final int SplashHorizontalProgressBar_zpb_draw_border = 3;
    public static final int SplashHorizontalProgressBar_zpb_gradient_from = 4;
    public static final int SplashHorizontalProgressBar_zpb_gradient_to = 5;
    public static final int SplashHorizontalProgressBar_zpb_max = 6;
    public static final int SplashHorizontalProgressBar_zpb_open_gradient = 7;
    public static final int SplashHorizontalProgressBar_zpb_open_second_gradient = 8;
    public static final int SplashHorizontalProgressBar_zpb_padding = 9;
    public static final int SplashHorizontalProgressBar_zpb_pb_color = 10;
    public static final int SplashHorizontalProgressBar_zpb_progress = 11;
    public static final int SplashHorizontalProgressBar_zpb_round_rect_radius = 12;
    public static final int SplashHorizontalProgressBar_zpb_second_gradient_from = 13;
    public static final int SplashHorizontalProgressBar_zpb_second_gradient_to = 14;
    public static final int SplashHorizontalProgressBar_zpb_second_pb_color = 15;
    public static final int SplashHorizontalProgressBar_zpb_second_progress = 16;
    public static final int SplashHorizontalProgressBar_zpb_show_mode = 17;
    public static final int SplashHorizontalProgressBar_zpb_show_second_point_shape = 18;
    public static final int SplashHorizontalProgressBar_zpb_show_second_progress = 19;
    public static final int SplashHorizontalProgressBar_zpb_show_zero_point = 20;
    public static final int[] SplashHorizontalProgressBar = {2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283};
    public static final int UpdateProgressView_update_bar_width = 0;
    /**
     * This is a one-entry array, so UpdateProgressView_update_bar_width at 0 is the only valid
     * index.
     */
    public static final int[] UpdateProgressView = {2130970173};
    public static final int WzCustomAttrsStyle_customWzStr = 0;
    /**
     * This is a single attribute, read at index 0.
     */
    public static final int[] WzCustomAttrsStyle = {2130968900};

    /**
     * The private constructor keeps the class as a static holder that is never instantiated.
     */
    private R$styleable() {
    }
}

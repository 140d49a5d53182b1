/*
 * Holds layout resource ids as int constants, one per inflatable layout, and the private
 * constructor prevents instantiation.
 */
package me.yoyo.android.flexcomponent;

public final class R$layout {
    public static final int activity_flex_component = 2131492899;
    /**
     * The names __11 and _12 differ only by an underscore and hold distinct ids. Their values are
     * not in listing order, since __11 is the larger, so the two must be referenced by name and
     * never told apart by value.
     */
    public static final int flex_component_layout__11 = 2131493101;
    public static final int flex_component_layout_12 = 2131493100;
    public static final int flex_component_layout_article_card = 2131493102;
    public static final int flex_component_layout_image = 2131493103;
    public static final int flex_component_layout_image_btn = 2131493104;
    public static final int flex_component_layout_image_title_btn = 2131493105;
    public static final int flex_component_layout_item_12 = 2131493106;
    public static final int flex_component_layout_item_7 = 2131493107;
    public static final int flex_component_layout_list_title = 2131493108;
    public static final int flex_component_layout_space_line = 2131493109;
    public static final int flex_component_layout_text = 2131493110;
    public static final int flex_component_layout_title_bar = 2131493111;
    public static final int flex_component_layout_title_btn = 2131493112;
    public static final int flex_component_layout_tofu_block = 2131493113;
    public static final int flex_component_layout_top_image_title_btn = 2131493114;
    public static final int fragment_flex_component = 2131493121;

    private R$layout() {
    }
}

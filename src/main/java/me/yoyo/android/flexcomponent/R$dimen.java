/*
 * Holds dimension resource ids for margins and page padding as int constants, and the private
 * constructor blocks instances.
 */
package me.yoyo.android.flexcomponent;

public final class R$dimen {
    public static final int flex_component_margin_bottom = 2131165838;
    public static final int flex_component_margin_top = 2131165839;
    public static final int flex_component_page_padding_horizon = 2131165840;

    private R$dimen() {
    }
}

/*
 * Holds drawable resource ids as int constants, one per image asset. Callers pass these ints to
 * resource APIs, and the private constructor prevents instantiation.
 */
package me.yoyo.android.flexcomponent;

public final class R$drawable {
    public static final int flex_component_arrow_right_grey = 2131231095;
    public static final int flex_component_ic_default_image_big = 2131231096;
    public static final int flex_component_ic_default_image_small = 2131231097;
    public static final int flex_component_icon_back_black = 2131231098;

    private R$drawable() {
    }
}

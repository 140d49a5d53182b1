/*
 * Holds the package's animation resource ids as int constants, and the private constructor keeps
 * the class from being instantiated.
 */
package me.yoyo.android.flexcomponent;

public final class R$anim {
    public static final int flex_component_no_animation = 2130772029;
    public static final int flex_component_slide_in_right = 2130772030;
    public static final int flex_component_slide_out_right = 2130772031;

    private R$anim() {
    }
}

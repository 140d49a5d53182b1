/*
 * Holds style resource ids for the rounded-corner shapes as int constants, and the private
 * constructor blocks instances.
 */
package me.yoyo.android.flexcomponent;

public final class R$style {
    public static final int FlexRounded12 = 2131951885;
    public static final int FlexRounded8 = 2131951886;
    public static final int FlexRoundedTopLeftRight12 = 2131951887;

    private R$style() {
    }
}

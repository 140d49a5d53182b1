/*
 * Exposes a single raw resource identifier as a constant; the class cannot be instantiated.
 */
package com.peltenia.video;

public final class R$raw {
    public static final int common_btn_click = 2131820544;

    private R$raw() {
    }
}

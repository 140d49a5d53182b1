/*
 * Exposes one menu resource identifier as a compile-time int constant; the class is never
 * instantiated.
 */
package com.peltenia.video;

public final class R$menu {
    public static final int menu_navigation_empt = 2131558400;

    private R$menu() {
    }
}

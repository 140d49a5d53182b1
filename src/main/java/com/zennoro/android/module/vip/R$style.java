/*
 * Holds the vip module's single dialog style constant.
 */
package com.zennoro.android.module.vip;

public final class R$style {

    private R$style() {
    }

    public static final int LibVipBaseDialog= 2131951889;
}

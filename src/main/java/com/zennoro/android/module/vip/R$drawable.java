/*
 * Holds int constants for the vip module's drawable resources as static members of a class that
 * cannot be instantiated.
 */
package com.zennoro.android.module.vip;

public final class R$drawable {

    /**
     * Private, so the class serves only as a namespace for its constants.
     */
    private R$drawable() {
    }

    /**
     * These are compile-time constants that javac inlines into the code that uses them, so
     * changing one means recompiling its users. The 17 values run consecutively with no gaps, in
     * name order.
     */
    public static final int lib_vip_bg_withdrawal_type_alipay = 2131231734;
    public static final int lib_vip_bg_withdrawal_type_wechat = 2131231735;
    public static final int lib_vip_btn_open_vip_no_automatic_automatic = 2131231736;
    public static final int lib_vip_ic_account_login = 2131231737;
    public static final int lib_vip_ic_account_login_name = 2131231738;
    public static final int lib_vip_ic_account_login_pwd = 2131231739;
    public static final int lib_vip_ic_dialog_close = 2131231740;
    public static final int lib_vip_ic_open_vip_no_automatic_top = 2131231741;
    public static final int lib_vip_ic_photo_close = 2131231742;
    public static final int lib_vip_ic_vip_new_dialog_bg = 2131231743;
    public static final int lib_vip_icon_dialog_close = 2131231744;
    public static final int lib_vip_icon_open_vip_trip = 2131231745;
    public static final int lib_vip_icon_vip_open_pay_select = 2131231746;
    public static final int lib_vip_icon_vip_open_pay_unselect = 2131231747;
    public static final int lib_vip_open_vip_check_selector = 2131231748;
    public static final int lib_vip_wx_login_checked = 2131231749;
    public static final int lib_vip_wx_login_full_unchecked = 2131231750;



}

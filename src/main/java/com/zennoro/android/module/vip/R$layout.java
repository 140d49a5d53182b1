/*
 * Holds int constants for the vip module's layouts, an activity, several dialogs and a price item,
 * as static members of a class that cannot be instantiated.
 */
package com.zennoro.android.module.vip;

public final class R$layout {

    private R$layout() {
    }

    public static final int lib_vip_activity_open_vip= 2131493371;
    public static final int lib_vip_dialog_account_login= 2131493372;
    public static final int lib_vip_dialog_open_vip_new_people= 2131493373;
    public static final int lib_vip_dialog_open_vip_success= 2131493374;
    public static final int lib_vip_dialog_wx_login= 2131493375;
    public static final int lib_vip_item_open_vip_price= 2131493376;

}

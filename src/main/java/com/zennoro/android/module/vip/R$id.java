/*
 * Holds int constants naming the vip module's view ids as static members of a class that cannot be
 * instantiated.
 */
package com.zennoro.android.module.vip;

public final class R$id {

    /**
     * Private, so the class is never instantiated and its fields are only read statically.
     */
    private R$id() {
    }

    /**
     * Each field is a compile-time constant int, which javac copies into every class that reads
     * it, so a changed value only reaches code that is recompiled. The values are all distinct and
     * rise in the same order as the field names, which are sorted by character code, so
     * vipCardRecyclerView comes before vip_price_type.
     */
    public static final int btn_ad_unlock = 2131296697;
    public static final int btn_open_vip = 2131296704;
    public static final int btn_true = 2131296707;
    public static final int check_agree = 2131296728;
    public static final int check_agree_rule = 2131296729;
    public static final int content = 2131296806;
    public static final int dialog_close = 2131296861;
    public static final int et_account = 2131296906;
    public static final int et_pwd = 2131296910;
    public static final int fl_alipay_login_btn = 2131296924;
    public static final int guide_line = 2131296958;
    public static final int icon_open_vip_no_automatic_top = 2131296974;
    public static final int img_bg = 2131296994;
    public static final int img_close = 2131296995;
    public static final int img_icon = 2131297004;
    public static final int img_login = 2131297006;
    public static final int img_top_bg1 = 2131297020;
    public static final int img_top_bg2 = 2131297021;
    public static final int img_try_open_vip_title_bottom = 2131297022;
    public static final int item = 2131297035;
    public static final int iv_close = 2131297076;
    public static final int ll_account_login = 2131297821;
    public static final int ll_account_name = 2131297822;
    public static final int ll_account_pwd = 2131297823;
    public static final int ll_price = 2131297843;
    public static final int ll_rule = 2131297844;
    public static final int llt_agreement = 2131297853;
    public static final int original_price = 2131298016;
    public static final int real_price = 2131298082;
    public static final int real_price_trip = 2131298083;
    public static final int rl_content = 2131298107;
    public static final int rl_wx_login_btn = 2131298110;
    public static final int sc_content = 2131298140;
    public static final int sl_cotent = 2131298187;
    public static final int tv_account_name = 2131298403;
    public static final int tv_account_pwd = 2131298404;
    public static final int tv_automatic_rule = 2131298421;
    public static final int tv_automatic_rule_pre = 2131298422;
    public static final int tv_check_agree_copy = 2131298431;
    public static final int tv_count_down = 2131298451;
    public static final int tv_desc = 2131298461;
    public static final int tv_login = 2131298482;
    public static final int tv_new_user_original_price = 2131298495;
    public static final int tv_new_user_price = 2131298496;
    public static final int tv_new_user_tips = 2131298497;
    public static final int tv_open = 2131298501;
    public static final int tv_open_vip_rule = 2131298503;
    public static final int tv_price = 2131298508;
    public static final int tv_rule_content = 2131298514;
    public static final int tv_title = 2131298549;
    public static final int tv_vip_title = 2131298566;
    public static final int vipCardRecyclerView = 2131298620;
    public static final int vip_price_type = 2131298621;



}

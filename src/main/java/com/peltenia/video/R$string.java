/*
 * Holds identifiers for string resources as compile-time int constants, listed alphabetically with
 * values that rise in the same order. The private constructor leaves static access as the only way
 * in.
 */
package com.peltenia.video;

public final class R$string {
    /**
     * These ints are handles, not text. The words themselves come from a resource lookup such as
     * Context.getString given one of these identifiers, and passing a handle straight to a text
     * setter that takes a CharSequence would need a conversion first.
     */
    public static final int about_us_content = 2131886128;
    public static final int app_name = 2131886304;
    public static final int client_build_time = 2131886322;
    public static final int dialog_welcome_info = 2131886333;
    public static final int domain_baidu_ping = 2131886334;
    public static final int git_commit_record_code = 2131886349;
    public static final int mind_clear_permission_cancel = 2131886414;
    public static final int mind_clear_permission_grand = 2131886415;
    public static final int not_install_alipay_tips = 2131886455;
    public static final int not_install_wechat_tips = 2131886456;
    public static final int splash_tips = 2131886552;
    public static final int str_dialog_privacy_policy = 2131886571;
    public static final int str_dialog_user_license = 2131886572;
    public static final int str_dialog_user_title = 2131886573;
    public static final int version_name = 2131886761;
    public static final int wx_app_id = 2131886763;

    private R$string() {
    }
}

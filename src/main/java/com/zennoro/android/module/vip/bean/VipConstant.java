/*
 * Collects the string keys, broadcast action names and numeric pay-type codes shared across the
 * vip module in one holder with a private constructor, so INSTANCE is its only instance.
 */
package com.zennoro.android.module.vip.bean;

import kotlin.Metadata;

@Metadata
public final class VipConstant {

    private VipConstant() {
    }

    /**
     * The SP_ values are key names only; the two token keys name a token's name and its value
     * separately.
     */
    public static final String SP_TOKEN_NAME = "uu_vip_user_token_name";
    public static final String SP_TOKEN_VALUE = "uu_vip_user_token_value";

    public static final String SP_LOGIN_ID = "uu_lib_vip_user_id";
    public static final String SP_LOGIN_TYPE = "uu_lib_vip_login_type";
    public static final String SP_IS_LOGIN = "uu_lib_vip_user_is_login";


    public static final String SP_CLIENT_ID = "uu_lib_vip_client_id";

    public static final String LOGIN_TAG = "TAG_LOGIN";

    public static final String WX_LOGIN_SUCCESS_ACTION = "action.uu.vip.wx_login_success";
    public static final String WX_LOGIN_RESULT = "action.uu.vip.wx_login_result";
    public static final String WX_PAY_RESULT_ACTION = "action.uu.vip.wx_pay_result_action";

    public static final String KEY_WX_PAY_RESULT = "key_uu_vip_wx_pay_result";

    /**
     * Pay types are plain ints compared by value, so 1 and 2 must stay distinct.
     */
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    public static final VipConstant INSTANCE = new VipConstant();
}

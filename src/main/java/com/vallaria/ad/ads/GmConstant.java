/*
 * Integer codes for adapter outcomes: 0 for success, and 10001 to 10014 for failures such as an
 * SDK not initialised or missing, an empty config, no fill, a failed render or a missing WX app
 * id.
 */
package com.vallaria.ad.ads;

/**
 * Error codes the GroMore custom adapters report with callLoadFail.
 */
public class GmConstant {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NOT_INIT = 10001;
    public static final int CODE_NOT_HAVE_SDK = 10002;
    public static final int CODE_CONFIG_EMPTY = 10003;
    public static final int CODE_DISABLE = 10004;
    public static final int CODE_NO_AD = 10005;
    public static final int CODE_UNKNOWN = 10006;
    public static final int CODE_NOT_ACTIVITY = 10007;
    public static final int CODE_AD_LIST_EMPTY = 10008;
    public static final int CODE_EXCEPTION = 10009;
    public static final int CODE_RENDER_FAIL = 10010;
    public static final int CODE_BRAND_ERROR = 10011;
    public static final int CODE_AD_TYPE_ERROR = 10012;
    public static final int CODE_NOT_INSTALL_APP = 10013;
    public static final int CODE_NO_WX_APPID = 10014;
}

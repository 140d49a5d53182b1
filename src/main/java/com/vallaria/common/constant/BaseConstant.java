/*
 * Holds app-wide string constants and static flags, and decides debug mode from a system property.
 */
package com.vallaria.common.constant;

import android.text.TextUtils;

import com.vallaria.common.utils.YPropertyUtils;

//基础常量
public abstract class BaseConstant {

    /**
     * Mutable static flags shared across the app; nothing here synchronizes access to them.
     */
    public static boolean mIsSplashAdSow = false;
    public static boolean isShowingInteractionAd = false;

    public static String HOST;
    public static final String SUCCESS = "1000";
    public static final String SUCCESS_ = "2000";
    public static final String KEY_USER_MARK1 = "__USER_MARK1__";
    public static final String KEY_USER_MARK2 = "__USER_MARK2__";
    public static final String KEY_USER_MARK3 = "__USER_MARK3__";
    public static final String KEY_RANDOM1 = "__RANDOM1__";
    public static final String KEY_RANDOM2 = "__RANDOM2__";

    /**
     * True only when the property is exactly "1"; an unset property or a failed lookup yields the
     * default "0" and thus false.
     */
    public static boolean isDebugMode(){
        return TextUtils.equals("1", YPropertyUtils.getProperty("debug.systanti.debug.mode", "0"));
    }

}

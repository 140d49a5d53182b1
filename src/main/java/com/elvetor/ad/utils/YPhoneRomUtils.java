package com.elvetor.ad.utils;

import android.text.TextUtils;

import com.vallaria.common.utils.YPropertyUtils;

/**
 * Tells which phone ROM the app runs on.
 */
public class YPhoneRomUtils {

    /** True on Huawei's EMUI, which sets the system property ro.build.version.emui. */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(YPropertyUtils.getProperty("ro.build.version.emui", ""));
    }
}

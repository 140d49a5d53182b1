/*
 * Converts between dp, sp and pixels by passing each value straight to the utility library's
 * ConvertUtils; the Context parameter is not used by any method.
 */
package com.elvetor.ad.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;

public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }

    public static int px2dp(Context context,float pxValue){
        return ConvertUtils.px2dp(pxValue);
    }

    public static int sp2px(Context context,float spValue){
        return ConvertUtils.sp2px(spValue);
    }

    public static int px2sp(Context context,float pxValue){
        return ConvertUtils.px2sp(pxValue);
    }
}

package com.elvetor.ad.utils;

import android.content.Context;

import com.blankj.utilcode.util.h_2;

public class DensityUtil {
    /**
     * The context argument is unused. Conversion goes through the utility class.
     */
    public static int dp2px(Context context, float dpValue) {
        return h_2.a(dpValue);
    }

    public static int px2dp(Context context,float pxValue){
        return h_2.b(pxValue);
    }

    public static int sp2px(Context context,float spValue){
        return h_2.d(spValue);
    }

    public static int px2sp(Context context,float pxValue){
        return h_2.c(pxValue);
    }
}

/*
 * Holds an ad attribution response whose payload arrives either as a ready resp_data object or as
 * a packed string, and turns the string into an AdAttributionResultBean the first time it is read.
 * The getter gunzips the string, applies two regex replacements, passes the result to NativeLib.d
 * with the application context and 3, logs the output and parses it with Gson. The packed string
 * is cleared after one attempt, so a failed parse is never retried.
 */
package com.peltenia.video.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.video.app.YoYoApplication;
import com.yy.common.safe.bean.YYBaseBean;
import com.peltenia.video.utils.GzipUtils;

import strings.StringResolver;

public class AdAttributionResp extends YYBaseBean {
    @SerializedName("resp_data")
    private AdAttributionResultBean adAttributionResultBean;
    private String encrypt_compress_resp_data = null;

    public AdAttributionResultBean getAdAttributionResultBean() {
        // Unpacking runs only while no bean is held and the packed string is non-empty, so a bean
        // that was set directly or parsed earlier always wins.
        if (adAttributionResultBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String str = GzipUtils.decompressString(encrypt_compress_resp_data);
                if (str != null) {
                    str = str.replaceAll(StringResolver.resolve("", ""), StringResolver.resolve("", "")).replaceAll(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
                    String strD = NativeLib.d(YoYoApplication.instance.getApplicationContext(), str, 3);
                    LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", "") + strD);
                    adAttributionResultBean = GsonUtils.fromJson(strD, AdAttributionResultBean.class);
                } else {
                    LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
                }
            } catch (Exception e) {
                LogUtils.e(StringResolver.resolve("", ""), StringResolver.resolve("", "") + e);
            }
            // Cleared even after an exception, so later calls return the stored bean or null, and
            // getEncrypt_compress_resp_data returns null.
            encrypt_compress_resp_data = null;

        }
        return adAttributionResultBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setAdAttributionResultBean(AdAttributionResultBean adAttributionResultBean) {
        this.adAttributionResultBean = adAttributionResultBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}

/*
 * Holds a response whose resp_data maps to a YYXfAppBean, parsed directly or decoded lazily by
 * getRespBean from one of two encoded strings. Decoding runs GzipUtils.decompressString, a swap of
 * '+' to '-' and '/' to '_', NativeLib.d and Gson. It caches the bean and clears both strings.
 * getUserTraceBean and setUserTraceBean access the cached field directly.
 */
package com.yy.common.safe.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.annotations.SerializedName;
import com.yy.common.safe.GzipUtils;
import com.yy.common.safe.SafeLog;

public class YYXfAppBeanResp extends YYBaseBean {
    public static final String TAG = "YYAppListBeanResp";
    @SerializedName("resp_data")
    private YYXfAppBean appListBean;
    private String encrypt_compress_resp_data = null;
    private String resp_data_e = null;

    /**
     * Decodes only while the cached bean is null, preferring resp_data_e when it is non-empty.
     * Every exception is caught and logged, so the worst result is null.
     */
    public YYXfAppBean getRespBean() {
        if (appListBean == null) {
            String encyptString = encrypt_compress_resp_data;
            if (!TextUtils.isEmpty(resp_data_e)) {
                encyptString = resp_data_e;
            }
            if (!TextUtils.isEmpty(encyptString)) {
                try {
                    String uncompressData = GzipUtils.decompressString(encyptString);
                    if (uncompressData != null) {
                        uncompressData = uncompressData.replaceAll("\\+", "-");
                        uncompressData = uncompressData.replaceAll("/", "_");
                        // The decoded JSON is logged on this same line before it is parsed into a
                        // YYXfAppBean.
                        String jsonString = NativeLib.d(Utils.getApp(), uncompressData, 2);                        SafeLog.log(TAG, " uncompressData = " + jsonString);
                        appListBean = GsonUtils.fromJson(jsonString, YYXfAppBean.class);
                    } else {
                        SafeLog.log(TAG, "uncompressData is null");
                    }
                } catch (Exception e) {
                    SafeLog.log(TAG, "compressData Exception " + e);
                }
                // Both inputs are discarded after any attempt, so a bad payload is not decoded
                // again.
                encrypt_compress_resp_data = null;
                resp_data_e = null;
            }
        }
        return appListBean;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    /**
     * Returns the field as is, without decoding, so it is null for encoded-only responses until
     * getRespBean has been called.
     */
    public YYXfAppBean getUserTraceBean() {
        return appListBean;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    /**
     * A non-null bean set here makes getRespBean return it without decoding.
     */
    public void setUserTraceBean(YYXfAppBean appListBean) {
        this.appListBean = appListBean;
    }
}

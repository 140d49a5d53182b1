/*
 * Holds a response whose resp_data becomes a XiaobaiConfigBean, parsed directly or decoded by
 * getData on first access from resp_data_e or encrypt_compress_resp_data. Decoding runs
 * decompression, a character swap, NativeLib.d and Gson, caches the result in data, and clears
 * both strings so no payload is decoded twice.
 */
package com.yy.common.safe.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.annotations.SerializedName;
import com.yy.common.safe.GzipUtils;
import com.yy.common.safe.SafeLog;

public class XiaobaiConfigBeanResp extends YYBaseBean {
    @SerializedName("resp_data")
    private XiaobaiConfigBean data;
    private String encrypt_compress_resp_data = null;
    private String resp_data_e = null;

    public XiaobaiConfigBeanResp() {
    }

    /**
     * The cached bean is returned whenever it is non-null. Otherwise resp_data_e takes priority if
     * it is non-empty, and an empty pair leaves the result null.
     */
    public XiaobaiConfigBean getData() {
        if (data == null) {
            String encyptString = encrypt_compress_resp_data;
            if (!TextUtils.isEmpty(resp_data_e)) {
                encyptString = resp_data_e;
            }
            if (!TextUtils.isEmpty(encyptString)) {
                try {
                    // A null return is handled separately from exceptions, but both paths only log
                    // and leave data null.
                    String uncompressData = GzipUtils.decompressString(encyptString);
                    if (uncompressData != null) {
                        uncompressData = uncompressData.replaceAll("\\+", "-");
                        uncompressData = uncompressData.replaceAll("/", "_");
                        // NativeLib.d receives the application context from Utils.getApp(), the
                        // swapped text and the constant 2. Its String result is logged in full and
                        // then handed to Gson.
                        String jsonString = NativeLib.d(Utils.getApp(), uncompressData, 2);
                        SafeLog.log("AdAppListBeanResp", "uncompressData = "+jsonString);
                        data = GsonUtils.fromJson(jsonString,XiaobaiConfigBean.class);
                    } else {
                        SafeLog.log("AdAppListBeanResp", "uncompressData is null");
                    }
                } catch (Exception e) {
                    SafeLog.log("AdAppListBeanResp", "compressData Exception " + e);
                }
                // The encoded inputs are discarded after any attempt, so
                // getEncrypt_compress_resp_data returns null afterwards.
                encrypt_compress_resp_data = null;
                resp_data_e = null;
            }
        }
        return data;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    /**
     * Supplying a non-null bean bypasses decoding entirely on later getData calls.
     */
    public void setData(XiaobaiConfigBean data) {
        this.data = data;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }
}

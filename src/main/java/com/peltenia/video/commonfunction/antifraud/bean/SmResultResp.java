/*
 * Wraps a response whose SmResultBean comes either directly under resp_data or as a compressed
 * payload string. getSmResultBean turns that string into the bean on first access and keeps the
 * result, so later calls return the stored bean without repeating the work.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.annotations.SerializedName;
import com.peltenia.video.app.YoYoApplication;
import com.yy.common.safe.bean.YYBaseBean;
import com.peltenia.video.utils.GzipUtils;

import strings.StringResolver;

public class SmResultResp extends YYBaseBean {
    @SerializedName("resp_data")
    private SmResultBean smResultBean;

    /**
     * Null until set. After getSmResultBean runs its decoding branch, it is cleared again.
     */
    private String encrypt_compress_resp_data = null;

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    /**
     * A bean already present from resp_data or setSmResultBean takes precedence, and the payload
     * is then left untouched. An empty or null payload with no bean makes the method return null.
     */
    public SmResultBean getSmResultBean() {
        // 解压后经 native 层解密，再解析为 bean，加密数据只处理一次
        if (smResultBean == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String depress_decrypt_result = GzipUtils.decompressString(encrypt_compress_resp_data);
                if (depress_decrypt_result != null) {
                    // Both replaceAll calls treat their first argument as a regular expression.
                    // The second replacement is applied to the output of the first.
                    String replace = depress_decrypt_result.replaceAll(StringResolver.resolve("", ""), StringResolver.resolve("", "")).replaceAll(StringResolver.resolve("", ""), StringResolver.resolve("", ""));

                    // YoYoApplication.instance must be set before this call. If it is null, the
                    // NullPointerException is caught and logged by the catch below.
                    String result_json = NativeLib.d(YoYoApplication.instance.getApplicationContext(), replace, 2);

                    LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", "") + result_json);

                    smResultBean = GsonUtils.fromJson(result_json, SmResultBean.class);
                } else {
                    LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
                }
            } catch (Exception e) {
                LogUtils.e(StringResolver.resolve("", ""), StringResolver.resolve("", "") + e);
            }
            // Cleared on every path through the branch, including failure. Each payload is
            // therefore tried once, and a failed attempt leaves later calls returning null.
            encrypt_compress_resp_data = null;
        }
        return smResultBean;
    }

    public void setSmResultBean(SmResultBean smResultBean) {
        this.smResultBean = smResultBean;
    }
}

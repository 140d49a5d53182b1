/*
 * Holds an ad response whose payload arrives as a compressed, encrypted string in one of two
 * fields, and turns it into a SelfDevelopAdBean the first time it is asked for.
 */
package com.zennoro.ad.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.zennoro.ad.utils.AdLog;
import com.zennoro.ad.utils.GZipUtils;
import com.vallaria.common.utils.Aes;

import kotlin.text.Regex;

/**
 * 自研广告请求返回
 */
public final class SelfDevelopAdResp extends YyhlAdBaseBean {

    private SelfDevelopAdBean data;

    private String encrypt_compress_resp_data;

    private String resp_data_e;

    /**
     * Prefers resp_data_e over encrypt_compress_resp_data, gunzips it, and maps '+' to '-' and '/'
     * to '_' (the URL-safe Base64 alphabet) before Aes.decode with the fixed key. It then parses
     * the JSON with Gson. Any exception is logged and leaves data null.
     */
    public final SelfDevelopAdBean getSelfDevelopAdBean() {
        if(data == null) {
            String compressStr;
            String uncompressed;
            if (!TextUtils.isEmpty(this.resp_data_e)) {
                compressStr = this.resp_data_e;
            } else {
                compressStr = this.encrypt_compress_resp_data;
            }

            if (!TextUtils.isEmpty(compressStr)) {
                try {
                    uncompressed = GZipUtils.uncompressToString(compressStr);
                    if(uncompressed != null) {
                        String replaced = new Regex("\\+").replace(uncompressed, "-");
                        String dStr = Aes.INSTANCE.decode(new Regex("/").replace(replaced, "_"), "YOUR_AES_KEY");
                        AdLog.d("请求配置 ConfigResp", "uncompressData = " + dStr);
                        data = GsonUtils.fromJson(dStr, SelfDevelopAdBean.class);
                    } else {
                        AdLog.d("ConfigResp", "uncompressData is null");
                    }
                } catch (Exception e) {
                    AdLog.e("ConfigResp", "compressData Exception " + e);
                }

                // Both raw strings are cleared after the first attempt, whether it worked or not,
                // so decoding runs at most once. After a failure, later calls return null without
                // retrying.
                encrypt_compress_resp_data = null;
                resp_data_e = null;
            }

        }

        return this.data;
    }
}

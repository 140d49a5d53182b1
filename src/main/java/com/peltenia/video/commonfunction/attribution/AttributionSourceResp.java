/*
 * Wraps the attribution source response from getUserAttributeSource and lazily turns its packed
 * string into an AttributionSourceBean. It uses the same gunzip, regex replacement, NativeLib.d
 * and Gson steps as the ad response classes. The nested bean carries source, systemTime and
 * areaType values.
 */
package com.peltenia.video.commonfunction.attribution;

import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltenia.video.app.YoYoApplication;
import com.yy.common.safe.bean.YYBaseBean;
import com.peltenia.video.utils.GzipUtils;

import java.io.Serializable;

import strings.StringResolver;

/**
 * 归因source接口
 */
public class AttributionSourceResp extends YYBaseBean {

    private AttributionSourceBean resp_data;
    private String encrypt_compress_resp_data = null;

    public AttributionSourceBean getAttributionSourceBean() {
        // Runs at most once per packed string, and any failure leaves resp_data null.
        if (resp_data == null && !TextUtils.isEmpty(encrypt_compress_resp_data)) {
            try {
                String str = GzipUtils.decompressString(encrypt_compress_resp_data);
                if (str != null) {
                    str = str.replaceAll(StringResolver.resolve("", ""), StringResolver.resolve("", "")).replaceAll(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
                    String strD = NativeLib.d(YoYoApplication.instance.getApplicationContext(), str, 3);
                    LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", "") + strD);
                    resp_data = GsonUtils.fromJson(strD, AttributionSourceBean.class);
                } else {
                    LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
                }
            } catch (Exception e) {
                LogUtils.e(StringResolver.resolve("", ""), StringResolver.resolve("", "") + e);
            }
            // Nulled even when decompression or parsing threw, so a broken payload is not
            // reprocessed on every call.
            encrypt_compress_resp_data = null;

        }
        return resp_data;
    }

    public String getEncrypt_compress_resp_data() {
        return encrypt_compress_resp_data;
    }

    public void setAttributionSourceBean(AttributionSourceBean resp_data) {
        this.resp_data = resp_data;
    }

    public void setEncrypt_compress_resp_data(String encrypt_compress_resp_data) {
        this.encrypt_compress_resp_data = encrypt_compress_resp_data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing AttributionSourceResp
     * instance.
     */
    public class AttributionSourceBean implements Serializable {

        /**
         * When the bean is built through its constructor, source starts at -1, areaType at 0 and
         * systemTime at 0.
         */
        private int source = -1;
        private long systemTime;

        private int areaType = 0;

        public int getAreaType() {
            return areaType;
        }

        public int getSource() {
            return source;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        @Override
        public String toString() {
            // Concatenates labels with systemTime, source and areaType in that order; the trailing
            // empty string does not change the result.
            return StringResolver.resolve("", "") + systemTime + StringResolver.resolve("", "") + source + StringResolver.resolve("", "")+areaType+"";
        }
    }
}

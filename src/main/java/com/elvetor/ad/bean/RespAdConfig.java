/*
 * Wraps a server reply for the ad configuration: a code, a message, and an encoded data string
 * that getAdConfig turns into an AdConfig. The AdConfig holds the media settings and the two
 * config lists. Decoding happens once, on the first call, and its result replaces the raw string.
 */
package com.elvetor.ad.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.elvetor.ad.utils.AesLib;
import com.elvetor.ad.utils.XLog;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.List;

public class RespAdConfig implements Serializable {

    private int code;
    private String message;
    private String data;
    private AdConfig adConfig;

    /**
     * Decodes data into adConfig only when nothing is cached and data is non-empty; isLocal is
     * only logged. The steps run in a fixed order: a character swap, AesLib.d, URL decoding as
     * UTF-8, then JSON parsing with GsonUtils.
     */
    public AdConfig getAdConfig(boolean isLocal) {
        if (null == adConfig && !TextUtils.isEmpty(data)) {
            try {
                XLog.d(TAG, "isLocal = " + isLocal);
                // The plus sign is escaped because replaceAll takes a regex. This step maps '+'
                // and '/' to '-' and '_', the letters of the URL-safe Base64 alphabet, before
                // AesLib.d sees the string.
                data = data.replaceAll("\\+", "-").replaceAll("/", "_");
                data = AesLib.d(data, 4);
                XLog.longLog(TAG, "data = " + data);
                data = URLDecoder.decode(data, "UTF-8");
                XLog.longLog(TAG, "decode data = " + data);
                adConfig = GsonUtils.fromJson(data, AdConfig.class);
            } catch (Exception e) {
                // A failure at any step is only logged, which leaves adConfig null.
                XLog.e(TAG, "compressData Exception " + e);
            }
            // Cleared whether or not parsing worked, so a failed decode is never retried. Later
            // calls return null, and so does getData.
            data = null;
        }
        return adConfig;
    }

    private static final String TAG = "RespAdConfig";

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "RespAdConfig{" +
                "code=" + code +
                ", adConfig=" + adConfig +
                ", message='" + message + '\'' +
                '}';
    }

    public static class AdConfig {
        /**
         * With Gson's default naming, the JSON key must match this field name, not the isHasChange
         * accessor.
         */
        private boolean haschange;
        private MediaBean media;
        private List<AdConfigListBean> adConfigList;
        private List<AdSourceConfigListBean> adSourceConfigList;

        public List<AdConfigListBean> getAdConfigList() {
            return adConfigList;
        }

        public List<AdSourceConfigListBean> getAdSourceConfigList() {
            return adSourceConfigList;
        }

        public MediaBean getMedia() {
            return media;
        }

        public boolean isHasChange() {
            return haschange;
        }

        public void setAdConfigList(List<AdConfigListBean> adConfigList) {
            this.adConfigList = adConfigList;
        }

        public void setAdSourceConfigList(List<AdSourceConfigListBean> adSourceConfigList) {
            this.adSourceConfigList = adSourceConfigList;
        }

        public void setHasChange(boolean haschange) {
            this.haschange = haschange;
        }

        public void setMedia(MediaBean media) {
            this.media = media;
        }

        @Override
        public String toString() {
            return "AdConfig{" +
                    "haschange=" + haschange +
                    ", media=" + media +
                    ", adConfigList=" + adConfigList +
                    ", adSourceConfigList=" + adSourceConfigList +
                    '}';
        }
    }
}

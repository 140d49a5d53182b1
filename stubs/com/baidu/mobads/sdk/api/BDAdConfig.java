// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): init config; init() reports success through the listener given.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    private Context context;
    private String appsid;
    private BDDialogParams dialogParams;
    private boolean debug;
    private String wxAppid;
    private BDAdInitListener initListener;
    private final Map<String, String> extras = new HashMap<>();

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    /**
     * Always reports success here; the real SDK may call fail().
     */
    public void init() {
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(initListener::success);
        }
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            config.dialogParams = params;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            config.wxAppid = wxAppid;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            config.initListener = listener;
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            config.extras.put(key, value);
            return this;
        }

        public BDAdConfig build(Context context) {
            config.context = context;
            return config;
        }
    }
}

// Stand-in for the Huawei Ads Kit core (com.huawei.openalliance.ad.inter): settings entry.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

/**
 * Settings are only stored here; the real SDK applies them.
 */
public class HiAd {
    private static HiAd instance;
    private boolean userInfoEnabled;
    private boolean logEnabled;
    private int logLevel;

    private HiAd() {
    }

    public static synchronized HiAd getInstance(Context context) {
        if (instance == null) {
            instance = new HiAd();
        }
        return instance;
    }

    public void enableUserInfo(boolean enable) {
        userInfoEnabled = enable;
    }

    public void initLog(boolean enable, int level) {
        logEnabled = enable;
        logLevel = level;
    }
}

// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): SDK entry; start reports success through the listener given.
package com.windmill.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * In this stub the setters only store values, the config is ignored, and startWithAppId contacts
 * no server, always returns true and reports onInitSuccess to any listener given.
 */
public class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();
    private final Map<String, String> customMap = new HashMap<>();
    private String wxOpenAppId;
    private boolean adult;
    private boolean personalizedAdvertisingOn;
    private WindMillUserAgeStatus ageRestrictedUser;
    private WindMillConsentStatus consentStatus;
    private String strategyAssetPath;
    private String appId;
    private boolean started;

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void setWxOpenAppId(String wxOpenAppId) {
        this.wxOpenAppId = wxOpenAppId;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        this.personalizedAdvertisingOn = on;
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus status) {
        this.ageRestrictedUser = status;
    }

    public void setUserGDPRConsentStatus(WindMillConsentStatus status) {
        this.consentStatus = status;
    }

    public void initCustomMap(Map<String, String> map) {
        if (map != null) {
            customMap.putAll(map);
        }
    }

    public void setLocalStrategyAssetPath(Context context, String path) {
        this.strategyAssetPath = path;
    }

    public boolean startWithAppId(Context context, String appId, WMAdConfig config, final WindMillAdInitListener listener) {
        this.appId = appId;
        started = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
        }
        return true;
    }

    public interface WindMillAdInitListener {
        default void onInitSuccess() {
        }

        default void onInitFailed(WindMillError error) {
        }
    }
}

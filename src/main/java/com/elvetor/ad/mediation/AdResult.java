/*
 * Pairs one ad config and its SDK info with either a single ad or a list of ads; each constructor
 * sets one of the two and leaves the other null. The aggregator reads only getSdkInfo(), whose
 * ECPM decides which result wins.
 */
package com.elvetor.ad.mediation;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

import java.util.List;

/**
 * 结果封装
 */
public class AdResult {
    private final AdConfigBean config;
    private final YyAd ad;
    private final List<YyAd> ads;
    private final SdkInfo sdkInfo;

    public AdResult(AdConfigBean config, YyAd ad, SdkInfo sdkInfo) {
        this.config = config;
        this.ad = ad;
        this.ads = null;
        this.sdkInfo = sdkInfo;
    }

    public AdResult(AdConfigBean config, List<YyAd> ads, SdkInfo sdkInfo) {
        this.config = config;
        this.ads = ads;
        this.ad = null;
        this.sdkInfo = sdkInfo;
    }

    public AdConfigBean getConfig() { return config; }
    public SdkInfo getSdkInfo() { return sdkInfo; }
    public YyAd getAd() { return ad; }
    public List<YyAd> getAds() { return ads; }
}

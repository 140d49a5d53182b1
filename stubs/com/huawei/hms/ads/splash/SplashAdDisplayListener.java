// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): splash display callbacks.
package com.huawei.hms.ads.splash;

public class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}

// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override public boolean isLimitPersonalAds() { return false; }
    @Override public boolean isProgrammaticRecommend() { return true; }
    @Override public boolean isCanUseOaid() { return true; }
}

// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public interface IMediationConfig {
    default MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() { return null; }
    default boolean isOpenAdnTest() { return false; }
    default Map<String, Object> getLocalExtra() { return null; }
    default JSONObject getCustomLocalConfig() { return null; }
    default String getPublisherDid() { return null; }
    default String getOpensdkVer() { return null; }
    default boolean isWxInstalled() { return false; }
    default boolean isSupportH265() { return false; }
    default boolean isSupportSplashZoomout() { return false; }
    default boolean getHttps() { return false; }
    default String wxAppId() { return null; }
}

// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

/**
 * The setters store every field, but only the app name and version have getters here; GroMore's
 * class can read back each field it sets.
 */
public class MediationNativeAdAppInfo {
    private String appName;
    private String authorName;
    private long packageSizeBytes;
    private String permissionsUrl;
    private Map<String, String> permissionsMap;
    private String privacyAgreement;
    private String versionName;

    public void setAppName(String appName) { this.appName = appName; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public void setPackageSizeBytes(long packageSizeBytes) { this.packageSizeBytes = packageSizeBytes; }
    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }
    public void setPermissionsMap(Map<String, String> permissionsMap) { this.permissionsMap = permissionsMap; }
    public void setPrivacyAgreement(String privacyAgreement) { this.privacyAgreement = privacyAgreement; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getAppName() { return appName; }
    public String getVersionName() { return versionName; }
}

// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): SDK settings (version only).
package com.baidu.mobads.sdk.api;

public class AdSettings {
    /**
     * Fixed "0"; the real SDK returns its version.
     */
    public static String getSDKVersion() {
        return "0";
    }
}

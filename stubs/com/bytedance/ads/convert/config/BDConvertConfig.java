// Stand-in for ByteDance's BDConvert SDK BDConvertConfig (not served by Maven Central), written from this app's callers.
package com.bytedance.ads.convert.config;

/** Settings for {@code BDConvert.init}; kept as given, nothing acts on them. */
public class BDConvertConfig {

    private boolean autoSendLaunchEvent;
    private boolean enableLog;

    public void setAutoSendLaunchEvent(boolean autoSendLaunchEvent) {
        this.autoSendLaunchEvent = autoSendLaunchEvent;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }
}

// Stand-in for ByteDance AppLog's InitConfig (not served by Maven Central), written from this app's callers.
package com.bytedance.applog;

/** The settings the app hands to {@link AppLog#init}; kept as given, nothing acts on them. */
public class InitConfig {

    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean autoStart;
    private boolean macEnable = true;
    private boolean enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setMacEnable(boolean macEnable) {
        this.macEnable = macEnable;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }
}

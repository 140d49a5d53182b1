// Stand-in for ThinkingData's TDConfig (not served by Maven Central), written from this app's callers.
package cn.thinkingdata.analytics;

import android.content.Context;

/** The project settings handed to {@link TDAnalytics#init}; kept as given. */
public class TDConfig {

    /** How events are sent; the app only ever asks for DEBUG. */
    public enum ModeEnum {
        DEBUG
    }

    private final String appId;
    private final String serverUrl;
    private ModeEnum mode;

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(appId, serverUrl);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}

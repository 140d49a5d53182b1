// Stand-in for the Alipay SDK's AuthTask (not served by Maven Central; the Alipay app can't run here),
// written from this app's callers: every sign-in answers as cancelled by the user, with no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** The result map of a sign-in: resultStatus "6001" (cancelled), no result. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

// Stand-in for the Alipay SDK's PayTask (not served by Maven Central; the Alipay app can't run here),
// written from this app's callers: every payment answers as cancelled by the user, so nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The result map of a payment: resultStatus "6001" (cancelled), no result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}

/*
 * Turns a map of string pairs into a serializable result object. The map constructor copies the
 * resultStatus and memo entries as they are and passes the result entry to URLRequest, which
 * splits an ampersand-separated string into key/value pairs. Four of those pairs fill authCode,
 * resultCode, userId and the success flag. Getters and setters expose each field, and toString
 * prints them all.
 */
package com.zennoro.android.module.vip.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayResult implements Serializable {

    /**
     * False unless the parsed result string carries success=true, and it also stays false when the
     * map has no result entry.
     */
    private boolean isSuccess;

    private String resultStatus;

    private String authCode;

    private String resultCode;

    private String userId;

    private String memo;

    public PayResult() {

    }

    /**
     * A null map leaves every field at its default, the same as the empty constructor. Keys other
     * than the three checked are ignored, and iteration order does not matter because each key
     * sets different fields.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                String result = rawResult.get(key);
                LogUtils.i("PayResult", "result = " + result);
                // For example, a result of auth_code=A&success=true sets authCode to A and
                // isSuccess to true, while resultCode and userId stay null.
                Map<String, String> map = URLRequest(result);
                if (map != null) {
                    authCode = map.get("auth_code");
                    resultCode = map.get("result_code");
                    userId = map.get("user_id");
                    // The match is exact and case-sensitive, so a missing success pair or a value
                    // such as True leaves isSuccess false.
                    isSuccess = "true".equals(map.get("success"));
                }
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * Splits on each ampersand, then each piece on equals signs. For example, a&b=1&c=2=3 maps a
     * to an empty string, b to 1 and c to 2, because text after a second equals sign is dropped. A
     * repeated key keeps its last value, empty pieces are skipped, an empty input returns an empty
     * map, and a null input throws NullPointerException.
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit;

        arrSplit = URL.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值，以空值加入
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "resultStatus='" + resultStatus + '\'' +
                ", memo='" + memo + '\'' +
                ", auth_code='" + authCode + '\'' +
                ", result_code='" + resultCode + '\'' +
                ", user_id='" + userId + '\'' +
                ", isSuccess=" + isSuccess +
                '}';
    }
}

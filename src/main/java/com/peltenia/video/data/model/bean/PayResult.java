/*
 * Turns a raw string-to-string result map into typed fields: one entry gives resultStatus, one
 * gives memo, and one holds a delimited string that URLRequest splits into a key-value map from
 * which authCode, resultCode, userId and the success flag are read. Key matching is exact and
 * case-sensitive, through TextUtils.equals and Map lookups against resolved names. A null map
 * leaves every field at its default, and the setters let the same fields be filled directly.
 */
package com.peltenia.video.data.model.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import strings.StringResolver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayResult implements Serializable {
    private String resultStatus;
    private String memo;

    private String authCode;
    private String resultCode;
    private String userId;
    private boolean isSuccess;

    public PayResult() {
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

    /**
     * Each key is compared against three resolved names in turn and the first match wins; keys
     * matching none are ignored, so extra entries in the map do not affect the result.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringResolver.resolve("", ""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringResolver.resolve("", ""))) {
                String result = rawResult.get(key);
                // the raw result carries the auth code, so only the event is logged
                LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
                // URLRequest calls split on its argument, so the value stored under this key must
                // not be null.
                Map<String, String> resultMap = URLRequest(result);
                if (resultMap != null) {
                    authCode = resultMap.get(StringResolver.resolve("", ""));
                    resultCode = resultMap.get(StringResolver.resolve("", ""));
                    userId = resultMap.get(StringResolver.resolve("", ""));
                    // The constant is the receiver of equals, so a missing status entry yields
                    // false instead of throwing.
                    isSuccess = StringResolver.resolve("", "")
                            .equals(resultMap.get(StringResolver.resolve("", "")));
                }
            } else if (TextUtils.equals(key, StringResolver.resolve("", ""))) {
                memo = rawResult.get(key);
            }
        }
    }

    /**
     * Splits url on one resolved pattern into pieces, then each piece on another; both patterns go
     * to String.split and are read as regular expressions. For a piece that splits into parts k, v
     * and w, only k maps to v and w is dropped. A later duplicate key replaces the earlier one.
     * Each call returns a new map, never null.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> map = new HashMap<String, String>();
        String[] arrSplit = url.split(StringResolver.resolve("", ""));
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split(StringResolver.resolve("", ""));
            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                map.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!arrSplitEqual[0].isEmpty()) {
                    //只有参数没有值，值记为空
                    map.put(arrSplitEqual[0], "");
                }
            }
        }
        return map;
    }

    @Override
    public String toString() {
        return StringResolver.resolve("", "") + resultStatus + ""
                + StringResolver.resolve("", "") + memo + ""
                + StringResolver.resolve("", "") + authCode + ""
                + StringResolver.resolve("", "") + resultCode + ""
                + StringResolver.resolve("", "") + userId + ""
                + StringResolver.resolve("", "") + isSuccess + "";
    }
}

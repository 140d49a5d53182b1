// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): ad error.
package com.heytap.msp.mobad.api.params;

public class MobAdError {
    private final int code;
    private final String msg;

    public MobAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "MobAdError{code=" + code + ", msg=" + msg + "}";
    }
}

// Stand-in for the vivo ads SDK (com.vivo.mobilead): init error.
package com.vivo.mobilead.model;

public class VAdError {
    private final int code;
    private final String msg;

    public VAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

package com.yy.common.safe.bean;

/**
 * Envelope of the safe SDK's router answers: resp_status is "1000" on success.
 */
public class YYBaseBean {
    /**
     * Kept as a String, so test success with equals("1000"), not ==.
     */
    public String resp_status;

    public String getResp_status() {
        return resp_status;
    }

    public void setResp_status(String resp_status) {
        this.resp_status = resp_status;
    }
}

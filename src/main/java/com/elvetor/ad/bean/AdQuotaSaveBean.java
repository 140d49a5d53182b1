package com.elvetor.ad.bean;

/**
 * The counts used so far in the current quota window, kept in SharedPreferences: the config's
 * fields as counters plus the time the window started.
 */
public class AdQuotaSaveBean extends AdQuotaConfigBean {
    /**
     * Start of the current window; 0 until set. The inherited config fields hold counts used so
     * far, not limits.
     */
    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}

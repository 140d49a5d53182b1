package com.elvetor.yyplat.bean;

import java.io.Serializable;

/**
 * One tick of the trial countdown: every interval ms, of the given type, for duration ms in all.
 */
public class TrialEvent implements Serializable {

    /**
     * The fields are final and the class is Serializable so the event can ride in an Intent extra
     * to CountdownService.
     */
    private final long interval;
    private final int type;
    private final long duration;

    public TrialEvent(long interval, int type, long duration) {
        this.interval = interval;
        this.type = type;
        this.duration = duration;
    }

    public long getInterval() {
        return interval;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }
}

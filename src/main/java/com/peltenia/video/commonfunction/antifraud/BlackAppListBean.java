/*
 * Serializable holder for a list of app blacklist entries together with a server timestamp. It has
 * plain getters and setters and a toString that joins both values for logs.
 */
package com.peltenia.video.commonfunction.antifraud;

import com.peltenia.video.commonfunction.antifraud.bean.BlackAppBean;

import strings.StringResolver;

import java.io.Serializable;
import java.util.List;

public class BlackAppListBean implements Serializable {
    private List<BlackAppBean> appBlacklist;//应用黑名单信息
    private long systemTime;//服务器时间

    public List<BlackAppBean> getAppBlacklist() {
        return appBlacklist;
    }

    public long getSystemTime() {
        return systemTime;
    }

    /**
     * The given list reference is stored as is, with no copy and no null check, so later changes
     * by the caller show up here.
     */
    public void setAppBlacklist(List<BlackAppBean> appBlacklist) {
        this.appBlacklist = appBlacklist;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public String toString() {
        CharSequence charSequence;
        // Puts systemTime before the list. A null list prints as null instead of throwing.
        charSequence = StringResolver.resolve("", "") + systemTime + StringResolver.resolve("", "") + appBlacklist;
        return charSequence.toString();
    }
}

/*
 * Settings for a third-party risk check: three interval values, a list of risk levels that block
 * ads, an execution strategy code and a hit threshold. The class stores values only. Its constants
 * name the strategy codes listed in the executionStrategy field comment.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import strings.StringResolver;

import java.io.Serializable;
import java.util.List;

public class RiskThirdPartyConfigBean implements Serializable {
    /**
     * The codes are 1, 2, 4 and 7, which is not a continuous range. Nothing here checks
     * executionStrategy against them, so any int can be stored.
     */
    public static final int EXECUTION_TYPE_WARING = 1;
    public static final int EXECUTION_TYPE_EXIT = 2;
    public static final int EXECUTION_TYPE_REQUEST_SHU_MEI = 4;
    public static final int EXECUTION_TYPE_DISABLE_AD = 7;

    private int id;//标识
    /**
     * The three intervals are plain longs whose unit this class does not define. A fresh instance
     * holds 0, and no value is validated.
     */
    private long initializationInterval;//初始化间隔
    private long requestInterval;//请求间隔
    private long queryInterval;//查询间隔
    /**
     * Null on a fresh instance, and returned by its getter as the same reference, not a copy.
     */
    private List<Integer> shieldAdRiskLevel;//屏蔽广告的风险等级
    private int executionStrategy;//执行策略（1 警告,2 退出,4 请求数美,7 关闭广告）
    /**
     * Defaults to 0, and nothing here rejects zero or negative counts.
     */
    private int executionTime;//命中次数达到多少次就执行对应的执行策略

    public int getExecutionStrategy() {
        return executionStrategy;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    public int getId() {
        return id;
    }

    public long getInitializationInterval() {
        return initializationInterval;
    }

    public long getQueryInterval() {
        return queryInterval;
    }

    public long getRequestInterval() {
        return requestInterval;
    }

    public List<Integer> getShieldAdRiskLevel() {
        return shieldAdRiskLevel;
    }

    public void setExecutionStrategy(int executionStrategy) {
        this.executionStrategy = executionStrategy;
    }

    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitializationInterval(long initializationInterval) {
        this.initializationInterval = initializationInterval;
    }

    public void setQueryInterval(long queryInterval) {
        this.queryInterval = queryInterval;
    }

    public void setRequestInterval(long requestInterval) {
        this.requestInterval = requestInterval;
    }

    /**
     * Stores the caller's list reference directly, without a copy.
     */
    public void setShieldAdRiskLevel(List<Integer> shieldAdRiskLevel) {
        this.shieldAdRiskLevel = shieldAdRiskLevel;
    }

    @Override
    public String toString() {
        CharSequence charSequence;
        // Prints every field in declaration order, each after its resolved label. A null
        // shieldAdRiskLevel prints as null.
        charSequence = StringResolver.resolve("", "") + id +
                StringResolver.resolve("", "") + initializationInterval +
                StringResolver.resolve("", "") + requestInterval +
                StringResolver.resolve("", "") + queryInterval +
                StringResolver.resolve("", "") + shieldAdRiskLevel +
                StringResolver.resolve("", "") + executionStrategy +
                StringResolver.resolve("", "") + executionTime;
        return charSequence + "";
    }
}

/*
 * Serializable configuration for one rule about repeated clicks on a single ad. It covers which ad
 * platforms and ad types the rule applies to, how many ads are judged, two hit thresholds and a
 * strategy code. The class only stores these values: it checks no ranges and relates none of the
 * fields to each other.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import strings.StringResolver;

import java.io.Serializable;
import java.util.List;

public class RiskAdClickConfigBean implements Serializable {
    private int id;//标识
    /**
     * Integer codes for platforms. A fresh instance holds null here, not an empty list, so callers
     * must handle null.
     */
    private List<Integer> singleRepeatedAdPlatform;//单个广告重复点击适用的广告平台
    private List<Integer> singleRepeatedClickAdType;//单个广告重复点击适用的广告类型
    /**
     * Stored as a plain int. Nothing in this class restricts it to a set of known codes, and a
     * fresh instance holds 0.
     */
    private int singleRepeatedExecutionStrategy;//执行策略
    /**
     * Both this field and singleRepeatedNum are counts. The class does not check either against
     * the other, so any pair of values can be stored.
     */
    private int singleRepeatedExecutionTime;//命中次数达到多少次就执行对应的执行策略
    /**
     * Defaults to 0 on a fresh instance. Nothing here rejects zero or negative values.
     */
    private int singleRepeatedJudgeAdNumRange;//判断重复点击的广告数量范围
    private int singleRepeatedNum;//命中次数达到多少次后认为是不合法的

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list reference, not a copy. Changing the returned list changes this bean.
     */
    public List<Integer> getSingleRepeatedAdPlatform() {
        return singleRepeatedAdPlatform;
    }

    public List<Integer> getSingleRepeatedClickAdType() {
        return singleRepeatedClickAdType;
    }

    public int getSingleRepeatedExecutionStrategy() {
        return singleRepeatedExecutionStrategy;
    }

    public int getSingleRepeatedExecutionTime() {
        return singleRepeatedExecutionTime;
    }

    public int getSingleRepeatedJudgeAdNumRange() {
        return singleRepeatedJudgeAdNumRange;
    }

    public int getSingleRepeatedNum() {
        return singleRepeatedNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference as given, with no copy and no null check.
     */
    public void setSingleRepeatedAdPlatform(List<Integer> singleRepeatedAdPlatform) {
        this.singleRepeatedAdPlatform = singleRepeatedAdPlatform;
    }

    public void setSingleRepeatedClickAdType(List<Integer> singleRepeatedClickAdType) {
        this.singleRepeatedClickAdType = singleRepeatedClickAdType;
    }

    public void setSingleRepeatedExecutionStrategy(int singleRepeatedExecutionStrategy) {
        this.singleRepeatedExecutionStrategy = singleRepeatedExecutionStrategy;
    }

    public void setSingleRepeatedExecutionTime(int singleRepeatedExecutionTime) {
        this.singleRepeatedExecutionTime = singleRepeatedExecutionTime;
    }

    public void setSingleRepeatedJudgeAdNumRange(int singleRepeatedJudgeAdNumRange) {
        this.singleRepeatedJudgeAdNumRange = singleRepeatedJudgeAdNumRange;
    }

    public void setSingleRepeatedNum(int singleRepeatedNum) {
        this.singleRepeatedNum = singleRepeatedNum;
    }

    @Override
    public String toString() {
        CharSequence charSequence;
        // Prints the fields in declaration order, each after a resolved label. Lists print through
        // their own toString, and null lists print as null.
        charSequence = StringResolver.resolve("", "") + id +
                StringResolver.resolve("", "") + singleRepeatedAdPlatform +
                StringResolver.resolve("", "") + singleRepeatedClickAdType +
                StringResolver.resolve("", "") + singleRepeatedExecutionStrategy +
                StringResolver.resolve("", "") + singleRepeatedExecutionTime +
                StringResolver.resolve("", "") + singleRepeatedJudgeAdNumRange +
                StringResolver.resolve("", "") + singleRepeatedNum;
        // Appending the empty literal converts the CharSequence into the String that the method
        // must return.
        return charSequence + "";
    }
}

/*
 * Holds a set of app-wide values for quiz answering, ad intervals, low-price ads, red packets,
 * automatic ads, new-user rewards and login delays as plain fields behind getters and setters. It
 * computes nothing and checks nothing: each setter stores its argument as given. Some on/off
 * values are ints (adStorm, lowPriceAdSwitching, homePageTab) while others are booleans, so check
 * each getter's type before comparing. toString prints only part of the state.
 */
package com.peltenia.video.data.model.bean;

import strings.StringResolver;

import java.io.Serializable;

public class CommonConfigBean implements Serializable {

    /**
     * On a new bean every int field here starts at 0, every boolean at false and each String at
     * null until its setter runs, so an unset bean reads as zeros, false and null.
     */
    private int id;
    //【答题】答对或者答错获得金币广告答题间隔
    private int answerAdAnswerInterval;
    //是否开启广告风暴
    private int adStorm;
    //【广告风暴】插屏广告答题间隔
    private int adStormScreenInsertInterval;
    //【广告风暴】激励广告答题间隔
    private int adStormIncentiveVideoAnswerInterval;
    //优先级等级
    private int priorLevel;
    //【答题】最大提现金额
    private String answerMaxCash;
    //【答题】是否开启低价广告穿插
    private int lowPriceAdSwitching;
    //【答题】低价广告穿插最高金额
    private int lowPriceAdMaxValue;
    //自动重新请求广告的时间
    private int configureRequestInterval;
    //是否展示底部Tab
    private int homePageTab;
    //低价广告AppId
    private String lowPriceHeadlineAppId;
    //答案类广告穿插后ecpm对比值
    private int lowPriceEcpmEvaluation;
    //答对答错插屏广告答题间隔
    private int screenInsertAdAnswerInterval;
    //开红包间隔时间
    private int timingOfTurnTime ;
    //关闭红包弹窗开关
    private boolean redBagPopupCloseSwitch;
    //红包个数
    private int redPacketNum;
    //自动二次广告时间
    private int autoAdDelayTime;
    //自动二次广告序号
    private int autoAdNum;
    //是否开启新用户奖励
    private boolean newUserRewardSwitch;
    //新用户奖励元宝数量
    private int newUserRewardYuanBaoNum;
    //新用户奖励金额
    private double newUserRewardMoney;
    //新用户奖励弹窗开关
    private boolean newUserRewardPopupSwitch;

    //微信登录延时间隔
    private int wechatLoginDelay;

    //支付宝登录延时间隔
    private int alipayLoginDelay;
    //新用户领取奖励
    private boolean newUserAwardStatus;

    public int getWechatLoginDelay() {
        return wechatLoginDelay;
    }

    public void setWechatLoginDelay(int wechatLoginDelay) {
        this.wechatLoginDelay = wechatLoginDelay;
    }

    public int getAlipayLoginDelay() {
        return alipayLoginDelay;
    }

    public void setAlipayLoginDelay(int alipayLoginDelay) {
        this.alipayLoginDelay = alipayLoginDelay;
    }

    /**
     * newUserAwardStatus is separate from newUserRewardSwitch and newUserRewardPopupSwitch;
     * setting one leaves the other two unchanged.
     */
    public boolean isNewUserAwardStatus() {
        return newUserAwardStatus;
    }

    public void setNewUserAwardStatus(boolean newUserAwardStatus) {
        this.newUserAwardStatus = newUserAwardStatus;
    }

    /**
     * The class gives no mapping from this int to on or off; the stored value is returned exactly
     * as set.
     */
    public int getAdStorm() {
        return adStorm;
    }

    public int getAdStormIncentiveVideoAnswerInterval() {
        return adStormIncentiveVideoAnswerInterval;
    }

    public int getAdStormScreenInsertInterval() {
        return adStormScreenInsertInterval;
    }

    public int getAnswerAdAnswerInterval() {
        return answerAdAnswerInterval;
    }

    /**
     * The maximum cash amount is kept as text, so it is not checked as a number here and is null
     * on a bean where it was never set.
     */
    public String getAnswerMaxCash() {
        return answerMaxCash;
    }

    public int getConfigureRequestInterval() {
        return configureRequestInterval;
    }

    public int getHomePageTab() {
        return homePageTab;
    }

    public int getId() {
        return id;
    }

    public int getLowPriceAdMaxValue() {
        return lowPriceAdMaxValue;
    }

    public int getLowPriceAdSwitching() {
        return lowPriceAdSwitching;
    }

    public String getLowPriceHeadlineAppId() {
        return lowPriceHeadlineAppId;
    }

    public int getPriorLevel() {
        return priorLevel;
    }

    public int getLowPriceEcpmEvaluation() {
        return lowPriceEcpmEvaluation;
    }

    public void setLowPriceEcpmEvaluation(int lowPriceEcpmEvaluation) {
        this.lowPriceEcpmEvaluation = lowPriceEcpmEvaluation;
    }

    public int getScreenInsertAdAnswerInterval() {
        return screenInsertAdAnswerInterval;
    }

    public void setScreenInsertAdAnswerInterval(int screenInsertAdAnswerInterval) {
        this.screenInsertAdAnswerInterval = screenInsertAdAnswerInterval;
    }

    public int getTimingOfTurnTime() {
        return timingOfTurnTime;
    }

    public void setTimingOfTurnTime(int timingOfTurnTime) {
        this.timingOfTurnTime = timingOfTurnTime;
    }

    /**
     * This switch is a real boolean, unlike the int-valued adStorm and lowPriceAdSwitching, so it
     * defaults to false rather than 0.
     */
    public boolean isRedBagPopupCloseSwitch() {
        return redBagPopupCloseSwitch;
    }

    public void setRedBagPopupCloseSwitch(boolean redBagPopupCloseSwitch) {
        this.redBagPopupCloseSwitch = redBagPopupCloseSwitch;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }


    public int getAutoAdDelayTime() {
        return autoAdDelayTime;
    }

    public void setAutoAdDelayTime(int autoAdDelayTime) {
        this.autoAdDelayTime = autoAdDelayTime;
    }

    /**
     * autoAdNum and autoAdDelayTime are independent fields; setting one never changes the other.
     */
    public int getAutoAdNum() {
        return autoAdNum;
    }

    public void setAutoAdNum(int autoAdNum) {
        this.autoAdNum = autoAdNum;
    }

    public boolean isNewUserRewardSwitch() {
        return newUserRewardSwitch;
    }

    public void setNewUserRewardSwitch(boolean newUserRewardSwitch) {
        this.newUserRewardSwitch = newUserRewardSwitch;
    }

    /**
     * The reward money is a double, so amounts such as 0.1 are held in binary floating point and
     * may not be exact when formatted or compared.
     */
    public double getNewUserRewardMoney() {
        return newUserRewardMoney;
    }

    public void setNewUserRewardMoney(double newUserRewardMoney) {
        this.newUserRewardMoney = newUserRewardMoney;
    }

    public boolean isNewUserRewardPopupSwitch() {
        return newUserRewardPopupSwitch;
    }

    public void setNewUserRewardPopupSwitch(boolean newUserRewardPopupSwitch) {
        this.newUserRewardPopupSwitch = newUserRewardPopupSwitch;
    }

    public int getNewUserRewardYuanBaoNum() {
        return newUserRewardYuanBaoNum;
    }

    public void setNewUserRewardYuanBaoNum(int newUserRewardYuanBaoNum) {
        this.newUserRewardYuanBaoNum = newUserRewardYuanBaoNum;
    }

    public void setAdStorm(int adStorm) {
        this.adStorm = adStorm;
    }

    public void setAdStormIncentiveVideoAnswerInterval(int adStormIncentiveVideoAnswerInterval) {
        this.adStormIncentiveVideoAnswerInterval = adStormIncentiveVideoAnswerInterval;
    }

    public void setAdStormScreenInsertInterval(int adStormScreenInsertInterval) {
        this.adStormScreenInsertInterval = adStormScreenInsertInterval;
    }

    /**
     * Interval setters accept any int, including zero or negative values, with no clamping.
     */
    public void setAnswerAdAnswerInterval(int answerAdAnswerInterval) {
        this.answerAdAnswerInterval = answerAdAnswerInterval;
    }

    public void setAnswerMaxCash(String answerMaxCash) {
        this.answerMaxCash = answerMaxCash;
    }

    public void setConfigureRequestInterval(int configureRequestInterval) {
        this.configureRequestInterval = configureRequestInterval;
    }

    public void setHomePageTab(int homePageTab) {
        this.homePageTab = homePageTab;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLowPriceAdMaxValue(int lowPriceAdMaxValue) {
        this.lowPriceAdMaxValue = lowPriceAdMaxValue;
    }

    public void setLowPriceAdSwitching(int lowPriceAdSwitching) {
        this.lowPriceAdSwitching = lowPriceAdSwitching;
    }

    public void setLowPriceHeadlineAppId(String lowPriceHeadlineAppId) {
        this.lowPriceHeadlineAppId = lowPriceHeadlineAppId;
    }

    public void setPriorLevel(int priorLevel) {
        this.priorLevel = priorLevel;
    }

    /**
     * Joins resolved labels with priorLevel, id, adStorm, both ad-storm intervals,
     * answerAdAnswerInterval, answerMaxCash, configureRequestInterval, the four low-price fields
     * and screenInsertAdAnswerInterval. homePageTab and the red-packet, auto-ad, new-user and
     * login-delay fields never appear in the output.
     */
    @Override
    public String toString() {
        // A null answerMaxCash or lowPriceHeadlineAppId is rendered as the text null by string
        // concatenation rather than throwing.
        return StringResolver.resolve("", "") + priorLevel
               + StringResolver.resolve("", "") + id + StringResolver.resolve("", "")
               + adStorm + StringResolver.resolve("", "")
               + adStormIncentiveVideoAnswerInterval + StringResolver.resolve("", "")
               + adStormScreenInsertInterval + StringResolver.resolve("", "")
               + answerAdAnswerInterval + StringResolver.resolve("", "")
               + answerMaxCash + "" + StringResolver.resolve("", "") + configureRequestInterval
               + StringResolver.resolve("", "")
               + lowPriceAdMaxValue + StringResolver.resolve("", "") + lowPriceAdSwitching
               + StringResolver.resolve("", "") + lowPriceEcpmEvaluation + StringResolver.resolve("", "")
               + lowPriceHeadlineAppId + "" + StringResolver.resolve("", "")
               + screenInsertAdAnswerInterval + "";
    }
}

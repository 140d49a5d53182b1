/*
 * Groups one CommonConfigBean, two separate lists of AdConfigBean, a list of RiskTipsBean and an
 * int attributeSource into one Serializable container read and written through plain accessors.
 */
package com.peltenia.video.data.model.bean;

import com.peltenia.video.commonfunction.antifraud.bean.RiskTipsBean;

import strings.StringResolver;

import java.io.Serializable;
import java.util.List;

public class ConfigBean implements Serializable {
    private CommonConfigBean commonConfig;
    private List<AdConfigBean> adConfig;
    private List<AdConfigBean> adConfigs;
    /**
     * A new bean reports -1 until setAttributeSource runs, so an unset value stays distinct from a
     * supplied 0.
     */
    private int attributeSource = -1;
    private List<RiskTipsBean> riskTips;

    public List<AdConfigBean> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<AdConfigBean> adConfig) {
        this.adConfig = adConfig;
    }

    public List<AdConfigBean> getAdConfigs() {
        return adConfigs;
    }

    public void setAdConfigs(List<AdConfigBean> adConfigs) {
        this.adConfigs = adConfigs;
    }

    public int getAttributeSource() {
        return attributeSource;
    }

    public void setAttributeSource(int attributeSource) {
        this.attributeSource = attributeSource;
    }

    public CommonConfigBean getCommonConfig() {
        return commonConfig;
    }

    public void setCommonConfig(CommonConfigBean commonConfig) {
        this.commonConfig = commonConfig;
    }

    public List<RiskTipsBean> getRiskTips() {
        return riskTips;
    }

    public void setRiskTips(List<RiskTipsBean> riskTips) {
        this.riskTips = riskTips;
    }

    /**
     * Prints only commonConfig, adConfig and riskTips, each through its own toString or as the
     * text null; adConfigs and attributeSource are left out.
     */
    @Override
    public String toString() {
        return StringResolver.resolve("", "") + commonConfig
                + StringResolver.resolve("", "") + adConfig
                + StringResolver.resolve("", "") + riskTips + "";
    }
}

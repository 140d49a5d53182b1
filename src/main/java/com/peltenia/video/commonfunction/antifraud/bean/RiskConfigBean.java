/*
 * Top-level risk configuration bundling an id, a list of ad-click rules and one third-party
 * settings object. It only carries data, nesting the other bean types so that one Serializable
 * object graph holds the whole configuration.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import strings.StringResolver;

import java.io.Serializable;
import java.util.List;

public class RiskConfigBean implements Serializable {
    private int id;//标识
    private List<RiskAdClickConfigBean> riskAdClickConfig;//广告点击风险配置
    private RiskThirdPartyConfigBean riskThirdPartyConfig;//第三方相关配置

    public int getId() {
        return id;
    }

    public List<RiskAdClickConfigBean> getRiskAdClickConfig() {
        return riskAdClickConfig;
    }

    public RiskThirdPartyConfigBean getRiskThirdPartyConfig() {
        return riskThirdPartyConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The list reference is stored without copying, and null is accepted.
     */
    public void setRiskAdClickConfig(List<RiskAdClickConfigBean> riskAdClickConfig) {
        this.riskAdClickConfig = riskAdClickConfig;
    }

    public void setRiskThirdPartyConfig(RiskThirdPartyConfigBean riskThirdPartyConfig) {
        this.riskThirdPartyConfig = riskThirdPartyConfig;
    }

    @Override
    public String toString() {
        // Prints the third-party config before the ad-click list, unlike the field order. Nested
        // beans use their own toString, and null parts print as null.
        return StringResolver.resolve("", "") + id +
                StringResolver.resolve("", "") + riskThirdPartyConfig +
                StringResolver.resolve("", "") + riskAdClickConfig + "";
    }
}

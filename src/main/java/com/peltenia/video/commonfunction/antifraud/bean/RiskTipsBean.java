/*
 * Serializable pair of a tip message and an integer type, with getters and setters.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import strings.StringResolver;

import java.io.Serializable;

public class RiskTipsBean implements Serializable {
    private String tips;//提示语
    private int type;//类型

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints type before tips. A null tips value appears as null.
        return StringResolver.resolve("", "") + type +
                StringResolver.resolve("", "") + tips + "";
    }
}

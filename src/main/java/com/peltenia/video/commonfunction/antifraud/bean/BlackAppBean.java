package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;

/**
 * One entry of BlackAppListBean.appBlacklist (an app on the blacklist); nothing reads its fields.
 */
public class BlackAppBean implements Serializable {
}

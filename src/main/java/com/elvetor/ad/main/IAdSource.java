/*
 * Outcome callback for loading ad configuration: fail gives the source, request time, message and
 * tag, and success gives the config beans and their list bean.
 */
package com.elvetor.ad.main;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;

import java.util.List;

public interface IAdSource {
    void fail(int adSource, long requestTime, String msg, String eventTag);

    void success(List<AdConfigBean> adConfigBeans, AdConfigListBean adConfigListBean);
}

/*
 * Holds one ad position's configuration as parsed from JSON: its list of code configurations,
 * cache count, common-cache flag and timeout. getAdPositionTimeout converts the stored seconds to
 * milliseconds with a default.
 */
package com.elvetor.ad.bean;

import java.io.Serializable;
import java.util.List;

public class AdConfigListBean implements Serializable {


    /*参数	说明
	adPositionId	广告位ID
	adPositionCacheNum	广告缓存数量，可以配置
	adCodeList	该广告位的代码策略*/

    private List<AdConfigBean> adCodeList; //代码策略配置 提供给各ad平台进行加载
    private int adPositionId; //广告位Id
    /**
     * Starts at -1 rather than 0 and keeps that value until set.
     */
    private int adPositionCacheNum=-1; //广告位hold广告数
    private int useCommonCache;

    private long adPositionTimeout;//秒

    public List<AdConfigBean> getAdCodeList() {
        // Returns the held list itself, which is null when never set.
        return adCodeList;
    }


    public int getAdPositionCacheNum() {
        return adPositionCacheNum;
    }

    public int getAdPositionId() {
        return adPositionId;
    }

    /**
     * 毫秒
     */
    public long getAdPositionTimeout() {
        // Zero or negative seconds give 15000 ms; otherwise seconds times 1000, so 5 gives 5000.
        return adPositionTimeout<=0?15000: adPositionTimeout*1000 ;
    }

    public int getUseCommonCache() {
        return useCommonCache;
    }

    public void setAdCodeList(List<AdConfigBean> adCodeList) {
        this.adCodeList = adCodeList;
    }

    public void setAdPositionCacheNum(int adPositionCacheNum) {
        this.adPositionCacheNum = adPositionCacheNum;
    }

    public void setAdPositionId(int adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdPositionTimeout(long adPositionTimeout) {
        this.adPositionTimeout = adPositionTimeout;
    }

    public void setUseCommonCache(int useCommonCache) {
        this.useCommonCache = useCommonCache;
    }

    @Override
    public String toString() {
        return "AdConfigListBean{" +
                "adCodeList=" + adCodeList +
                ", adPositionId=" + adPositionId +
                ", adPositionTimeout=" + adPositionTimeout +
                ", adPositionCacheNum=" + adPositionCacheNum +
                ", useCommonCache=" + useCommonCache +
                '}';
    }
}

/*
 * Holds one ad code position's configuration as parsed by Gson, with the JSON key adCode mapped
 * onto adPlaceId. Getters translate the raw fields: the source id goes through
 * AdSdkManager.mapAdSourceId, and the timeout in seconds becomes milliseconds with a default.
 */
package com.elvetor.ad.bean;

import com.google.gson.annotations.SerializedName;
import com.elvetor.ad.confusion.AdSdkManager;

import java.io.Serializable;

public class AdConfigBean implements Serializable {

    /*参数	说明
	adCode	广告代码位ID
	adSourceId	广告源ID
	positionType	代码位类型
	weight	流量分配权重
	priority	代码优先级*/

    @SerializedName("adCode")
    private String adPlaceId;  //代码位ID
    private int adSourceId; //广告平台ID
    private int positionType; //代码位类型
    private int weight; //流量分配权重
    private int priority; //代码优先级
    private float codePositionTimeout;//代码位超时时间，单位秒


    @Override
    public AdConfigBean clone(){
        // Copies all six fields into a new instance without calling super.clone; the place id
        // String reference is shared.
        AdConfigBean adConfigBean=new AdConfigBean();
        adConfigBean.adPlaceId = this.adPlaceId;
        adConfigBean.adSourceId = this.adSourceId;
        adConfigBean.positionType = this.positionType;
        adConfigBean.weight = this.weight;
        adConfigBean.priority = this.priority;
        adConfigBean.codePositionTimeout = this.codePositionTimeout;
        return adConfigBean;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public int getAdSourceId() {
        // Returns the mapped id, not the stored one; setAdSourceId stores the raw value, so a
        // set-then-get round trip can differ.
        return AdSdkManager.mapAdSourceId(adSourceId);
    }

    public String getAdSourceName() {
        return AdSdkManager.getAdSourceName(AdSdkManager.mapAdSourceId(adSourceId));
    }

    /**
     * 毫秒
     */
    public long getCodePositionTimeout() {
        // Values at or below 0.1 seconds, including an unset 0, give 2000 ms. Otherwise the result
        // is seconds times 1000, truncated: 1.5 gives 1500 and 0.25 gives 250.
        return codePositionTimeout<=0.1?2000:(long) (codePositionTimeout*1000);
    }

    public int getPositionType() {
        return positionType;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAdSourceId(int adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setCodePositionTimeout(float codePositionTimeout) {
        this.codePositionTimeout = codePositionTimeout;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Prints the raw, unmapped source id and leaves out priority and the timeout.
        return "AdConfigBean{" +
                "adPlaceId='" + adPlaceId + '\'' +
                ", adSourceId=" + adSourceId +
                ", positionType=" + positionType +
                ", weight=" + weight +
                '}';
    }
}

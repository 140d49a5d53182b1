/*
 * Parcelable request payload holding device info, placement id, flow key, report type, requested
 * size and optional click coordinates. writeToParcel and the Parcel constructor must handle fields
 * in the same order: device, id, key, report type, width, height, downX, downY, upX, upY.
 * Otherwise values land in the wrong fields. The four coordinates are boxed Integers written with
 * writeValue, so null survives the round trip. width, height and reportTypeCode are plain ints
 * that default to 0.
 */
package com.elvetor.yyplat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告请求
 */

public class ARequestBean implements Parcelable {


    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and newArray only allocates an
     * array whose slots stay null.
     */
    public static final Creator<ARequestBean> CREATOR = new Creator<ARequestBean>() {
        @Override
        public ARequestBean createFromParcel(Parcel in) {
            return new ARequestBean(in);
        }

        @Override
        public ARequestBean[] newArray(int size) {
            return new ARequestBean[size];
        }
    };
    //设备信息
    private DeviceDTO device;
    //广告位ID
    private String id;
    //广告流程标识
    private String key;
    //请求上报类型
    private int reportTypeCode;
    //请求宽
    private int width;
    //请求高
    private int height;
    //点击上报信息
    private Integer upX;
    private Integer upY;
    private Integer downX;
    private Integer downY;

    public ARequestBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // device is written with writeParcelable, so it may be null. On read it is rebuilt through
        // DeviceDTO's own CREATOR.
        dest.writeParcelable(this.device, flags);
        dest.writeString(this.id);
        dest.writeString(this.key);
        dest.writeInt(this.reportTypeCode);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // Coordinates are written down-first even though the fields are declared up-first, and the
        // reading constructor follows this same order.
        dest.writeValue(this.downX);
        dest.writeValue(this.downY);
        dest.writeValue(this.upX);
        dest.writeValue(this.upY);
    }

    protected ARequestBean(Parcel in) {
        // readParcelable needs the DeviceDTO class loader to locate its CREATOR.
        this.device = in.readParcelable(DeviceDTO.class.getClassLoader());
        this.id = in.readString();
        this.key = in.readString();
        this.reportTypeCode = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.downX = (Integer) in.readValue(Integer.class.getClassLoader());
        this.downY = (Integer) in.readValue(Integer.class.getClassLoader());
        this.upX = (Integer) in.readValue(Integer.class.getClassLoader());
        this.upY = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the content flags are 0.
        return 0;
    }

    public DeviceDTO getDevice() {
        return device;
    }

    public void setDevice(DeviceDTO device) {
        this.device = device;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getReportTypeCode() {
        return reportTypeCode;
    }

    public void setReportTypeCode(int reportTypeCode) {
        this.reportTypeCode = reportTypeCode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Integer getDownX() {
        return downX;
    }

    public void setDownX(Integer downX) {
        this.downX = downX;
    }

    public Integer getDownY() {
        return downY;
    }

    public void setDownY(Integer downY) {
        this.downY = downY;
    }

    public Integer getUpX() {
        return upX;
    }

    public void setUpX(Integer upX) {
        this.upX = upX;
    }

    public Integer getUpY() {
        return upY;
    }

    public void setUpY(Integer upY) {
        this.upY = upY;
    }

}

/*
 * Snapshot of device and environment data for an ad request, filled once from a Context and passed
 * across process boundaries as a Parcelable. The Context constructor asks DeviceInfoUtils,
 * NetworkUtils2, DeviceUtil and AppConfig for each value and sets osType, orientation and device
 * type to constants. IMEI and serial number are kept only when they pass simple checks and
 * otherwise stay null. Boxed numbers go through writeValue and readValue and strings through
 * writeString and readString, with both methods using the same field order.
 */
package com.elvetor.yyplat.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import config.AppConfig;

import app.network.DeviceInfoUtils;
import app.network.DeviceUtil;
import app.network.NetworkUtils2;

/**
 * @描述 设备信息
 */

public class DeviceDTO implements Parcelable {
    /**
     * CREATOR rebuilds an instance through the Parcel constructor, and newArray only allocates.
     */
    public static final Creator<DeviceDTO> CREATOR = new Creator<DeviceDTO>() {
        @Override
        public DeviceDTO createFromParcel(Parcel in) {
            return new DeviceDTO(in);
        }

        @Override
        public DeviceDTO[] newArray(int size) {
            return new DeviceDTO[size];
        }
    };
    //ip
    private String ip;
    //imei
    private String imei;

    private Integer osType;        //操作系统类型
    private Integer net;//网络状态
    //ua
    private String ua;
    //运营商
    private Integer carrier;
    //MAC
    private String mac;
    //机型
    private String md;
    //系统
    private String os;
    //系统版本
    private String osv;
    //AndroidID
    private String androidid;

    //序列号
    private String serialno;
    //屏幕宽（px）
    private Integer sw;
    //屏幕高（px）
    private Integer sh;
    //像素密度
    private Double dip;
    //横竖屏
    private Integer so;
    //品牌
    private String br;
    //设备类型
    private Integer deviceType;
    //供应商
    private String vendor;
    //OaID
    private String oaid;

    /**
     * Values are read once here and not refreshed, so the object reflects the device at
     * construction time.
     */
    public DeviceDTO(Context context) {
        DisplayMetrics displayMetrics = DeviceUtil.getDisplayMetrics(context);

        //设备标识信息
        if (!TextUtils.isEmpty(DeviceInfoUtils.getImei(context)) && !DeviceInfoUtils.getImei(context).contains("-") && !(DeviceInfoUtils.getImei(context).equalsIgnoreCase("unknown")) && !DeviceInfoUtils.getImei(context).equals("")) { //部分设备返回为UNKNOWN
            // Reached only when the IMEI is non-empty, contains no hyphen and is not "unknown" in
            // any letter case. Example: "UNKNOWN" or "0-0" leaves imei null. getImei is called
            // again for each check and for the final assignment.
            this.imei = DeviceInfoUtils.getImei(context);
        }

        // ip comes from the static AppConfig.ip as it stands at construction, not from a device
        // query.
        this.ip = AppConfig.ip;
        // osType, so and deviceType are fixed constants rather than values read from the device,
        // so so stays 1 whatever the current orientation.
        this.osType = 2;
        this.net = NetworkUtils2.getNetworkType(context);
        this.ua = DeviceInfoUtils.getUserAgent(context);
        this.carrier = DeviceInfoUtils.getCarrier(context);
        this.mac = NetworkUtils2.getMacAddress();
        this.md = DeviceInfoUtils.getModel();
        // os stores the text form of whatever getOs returns.
        this.os = String.valueOf(DeviceInfoUtils.getOs());
        this.osv = DeviceInfoUtils.getOsVersion();
        this.androidid = DeviceInfoUtils.getAndroidId(context);

        if (!TextUtils.isEmpty(DeviceInfoUtils.getSerialNo(context)) && !DeviceInfoUtils.getSerialNo(context).equalsIgnoreCase("unknown")) { //部分设备不返回序列号或者返回为UNKNOWN 获取不到的情况
            // Same filtering as the IMEI but without the hyphen check: an empty value or "unknown"
            // in any letter case leaves serialno null.
            this.serialno = DeviceInfoUtils.getSerialNo(context);
        }

        // Screen size in pixels and density come from the same DisplayMetrics. Density is widened
        // from float to double, so 2.75f becomes 2.75.
        this.sw = displayMetrics.widthPixels;
        this.sh = displayMetrics.heightPixels;
        this.dip = (double) displayMetrics.density;
        this.so = 1;
        this.br = DeviceInfoUtils.getBrand();
        this.deviceType = 1;
        this.vendor = DeviceInfoUtils.getVendor();
        this.oaid = DeviceInfoUtils.getOaid();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Strings use writeString
        // and boxed numbers use writeValue, so nulls are kept, and dip is written as a Double.
        dest.writeString(this.ip);
        dest.writeString(this.imei);
        dest.writeValue(this.osType);
        dest.writeValue(this.net);
        dest.writeString(this.ua);
        dest.writeValue(this.carrier);
        dest.writeString(this.mac);
        dest.writeString(this.md);
        dest.writeString(this.os);
        dest.writeString(this.osv);
        dest.writeString(this.androidid);
        dest.writeString(this.serialno);
        dest.writeValue(this.sw);
        dest.writeValue(this.sh);
        dest.writeValue(this.dip);
        dest.writeValue(this.so);
        dest.writeString(this.br);
        dest.writeValue(this.deviceType);
        dest.writeString(this.vendor);
        dest.writeString(this.oaid);
    }

    /**
     * Reads fields back in the order they were written. readValue returns null for any field
     * written as null, and the casts rely on the types writeToParcel used.
     */
    protected DeviceDTO(Parcel in) {
        this.ip = in.readString();
        this.imei = in.readString();
        this.osType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.net = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ua = in.readString();
        this.carrier = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mac = in.readString();
        this.md = in.readString();
        this.os = in.readString();
        this.osv = in.readString();
        this.androidid = in.readString();
        this.serialno = in.readString();
        this.sw = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sh = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dip = (Double) in.readValue(Double.class.getClassLoader());
        this.so = (Integer) in.readValue(Integer.class.getClassLoader());
        this.br = in.readString();
        this.deviceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.vendor = in.readString();
        this.oaid = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so the content flags are 0.
        return 0;
    }

    /**
     * The getters and setters below read and write fields as given. Setters can replace values
     * captured by the Context constructor, such as ip.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Integer getOsType() {
        return osType;
    }

    public void setOsType(Integer osType) {
        this.osType = osType;
    }

    public Integer getNet() {
        return net;
    }

    public void setNet(Integer net) {
        this.net = net;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public Integer getCarrier() {
        return carrier;
    }

    public void setCarrier(Integer carrier) {
        this.carrier = carrier;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public Integer getSw() {
        return sw;
    }

    public void setSw(Integer sw) {
        this.sw = sw;
    }

    public Integer getSh() {
        return sh;
    }

    public void setSh(Integer sh) {
        this.sh = sh;
    }

    public Double getDip() {
        return dip;
    }

    public void setDip(Double dip) {
        this.dip = dip;
    }

    public Integer getSo() {
        return so;
    }

    public void setSo(Integer so) {
        this.so = so;
    }

    public String getBr() {
        return br;
    }

    public void setBr(String br) {
        this.br = br;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }


}

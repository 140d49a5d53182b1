/*
 * Response model for an ad request. BaseBean2 is parameterised with DTO, which holds the list of
 * returned ads. Each DO describes one ad's text, creative type, icon, app and splash data, images,
 * video, landing action and tracking. The classes only hold values through getters and setters
 * with no validation or defaults, so list and object fields stay null and int fields stay 0 until
 * set.
 */
package com.elvetor.yyplat.bean;

import java.util.List;

import platbase.BaseBean2;

/**
 * @描述 广告请求结果
 */

public class AdInfoBean extends BaseBean2<AdInfoBean.DTO> {

    //跳转类型
    public static final int TYPE_DEFAULT = -1; // 默认
    /**
     * Jump-type codes run from 0 to 3, with -1 as the default. No field in these classes is typed
     * as or checked against them.
     */
    public static final int TYPE_H5 = 0;
    public static final int TYPE_DOWNLOAD = 1;
    public static final int TYPE_MARKET = 2;
    public static final int TYPE_ACTION = 3;


    /**
     * Wrapper for the payload. getAdList returns the stored list itself, or null if none was set.
     */
    public static class DTO {
        private List<AdInfoBean.DO> adList;


        public List<AdInfoBean.DO> getAdList() {
            return adList;
        }

        public void setAdList(List<AdInfoBean.DO> adList) {
            this.adList = adList;
        }
    }


    /**
     * One ad entry. cType and creativeType are separate ints with no codes defined here, and both
     * are 0 when unset.
     */
    public static class DO {

        private String title;       //广告标题
        private String subTitle;    //广告子标题
        private String key;
        private int cType;          //创意样式
        private int creativeType;   //创意素材格式
        private String adIcon;      //广告图标
        private AppBean app;         // app信息
        private SplashBean splash;   // 开屏属性
        private String id;          //广告ID
        private List<ImgsBean> imgs; //图片结构
        private VideoBean videoRsp; //视频结构
        private LandingPageBean landingPage;    //跳转行为
        private ReportTypeBean track;     //上报信息

        /**
         * The accessors below set and return fields as given, with no copying or null checks.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCType() {
            return cType;
        }

        public void setCType(int cType) {
            this.cType = cType;
        }

        public int getCreativeType() {
            return creativeType;
        }

        public void setCreativeType(int creativeType) {
            this.creativeType = creativeType;
        }

        public String getAdIcon() {
            return adIcon;
        }

        public void setAdIcon(String adIcon) {
            this.adIcon = adIcon;
        }

        public AppBean getApp() {
            return app;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public SplashBean getSplash() {
            return splash;
        }

        public void setSplash(SplashBean splash) {
            this.splash = splash;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored list directly, so changes the caller makes are seen by this object.
         */
        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public VideoBean getVideoRsp() {
            return videoRsp;
        }

        public void setVideoRsp(VideoBean videoRsp) {
            this.videoRsp = videoRsp;
        }

        public LandingPageBean getLandingPage() {
            return landingPage;
        }

        public void setLandingPage(LandingPageBean landingPage) {
            this.landingPage = landingPage;
        }

        public ReportTypeBean getTrack() {
            return track;
        }

        public void setTrack(ReportTypeBean track) {
            this.track = track;
        }


    }


}

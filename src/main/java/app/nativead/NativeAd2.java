/*
 * Contract for one native ad: reporting impressions and clicks, exposing its title, subtitle, icon
 * and images, and a callback type that receives download requests.
 */
package app.nativead;

import android.view.View;

import com.elvetor.yyplat.bean.ImgsBean;
import com.elvetor.yyplat.bean.TrackBean;

import java.util.List;

/**
 * description : 该类主要是原生广告的模版数据类，主要是实现相关的广告数据的上报，以及不同类型的点击事件
 */
public interface NativeAd2 {
    /**
     * 曝光上传
     * @param view
     */
    void reportImpression(View view);

    /**
     * 点击事件
     * 1.不同类型对应的处理
     * 2.相关事件的上报
     * @param view
     */
    void onClick(View view, TrackBean trackBean);

    /**
     * NativeAdImpl stores it and passes it with every download request it starts.
     */
    void setRequestId(long requestId);

    String getTitle();

    String getSubTitle();

    String getIconUrl();

    List<ImgsBean> getImgList();

    interface DownloadCallback{
        void onDownloadRequested(String downloadUrl, String packageName, String appName, long requestId);
    }


}

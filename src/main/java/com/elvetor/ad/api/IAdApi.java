package com.elvetor.ad.api;

import com.elvetor.ad.bean.RespAdConfig;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidRequestBean;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidResponseBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The ad stack's own backend: the per-position network config and the WeChat-ad bidding.
 */
public interface IAdApi {
    /**
     * Relative paths, resolved against the host given to createApi. The Observables send nothing
     * until someone subscribes.
     */
    @GET("ad/config/qryAdConfigList")
    Observable<RespAdConfig> qryAdConfigList(@Query("key") String key);

    @POST("ad/wx/bid")
    Observable<BidResponseBean> getWxAd(@Body BidRequestBean request);
}

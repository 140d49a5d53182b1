/*
 * Declares two POST endpoints relative to the Retrofit base URL, both emitted as RxJava2
 * Observables. getUserAttributeSource sends sign and cryptVersion as query parameters and is
 * parsed into AttributionSourceResp, while checkSwitch posts a caller-built body and returns the
 * raw body unparsed.
 */
package com.peltenia.video.commonfunction.attribution;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AttributionApi {
    @POST("/yy-monitor/router/userAttributeSource")
    Observable<AttributionSourceResp> getUserAttributeSource(@Query("sign") String content, @Query("cryptVersion") String version);

    @POST("/datacenter/thinkingData/checkSwitch")
    Observable<ResponseBody> checkSwitch(@Body RequestBody params);
}

package com.yy.common.safe.retrofit

import com.yy.common.safe.bean.YYBaseBean
import com.yy.common.safe.bean.YYUserTraceResp
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Router endpoints of the safe SDK; the parameters travel encrypted in "sign", like the
 * attribution router's userAttributeSource.
 */
interface RouterApi {
    /**
     * The leading slash resolves the path from the host root, dropping any path of the base URL. A
     * null sign is left out of the query.
     */
    @POST("/yy-monitor/router/userTrace")
    fun postUserTrace(@Query("sign") sign: String?, @Query("cryptVersion") cryptVersion: String): Observable<YYUserTraceResp>

    @POST("/yy-monitor/router/reportAdTrace")
    fun postReportAdTrace(@Query("sign") sign: String?, @Query("cryptVersion") cryptVersion: String): Observable<YYBaseBean>
}

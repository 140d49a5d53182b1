package api

import com.zennoro.yoyoreport.bean.YoyoBaseBean
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Event upload of the report SDK: body {"eventInfoList":[{eventCode, eventContent, eventProjectId}]}.
 */
interface ReportService {
    /**
     * Returns the raw Response, so callers check the HTTP status and the body's code themselves.
     */
    @POST("datacenter/event/putDataAccess")
    suspend fun putDataAccess(@Body body: RequestBody): Response<YoyoBaseBean<Any>>
}

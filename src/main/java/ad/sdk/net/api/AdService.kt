package ad.sdk.net.api

import com.zennoro.ad.bean.SelfDevelopAdResp
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Self-served ad request: JSON body {adId, requestId}, answer {code, message, data}.
 */
interface AdService {

    /**
     * Relative path, resolved against the Retrofit base URL; callers get the raw Response.
     */
    @POST("yyhl/ad/getAd")
    suspend fun getAd(@Body body: RequestBody): Response<SelfDevelopAdResp>
}

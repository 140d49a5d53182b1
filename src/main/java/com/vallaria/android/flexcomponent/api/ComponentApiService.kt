package com.vallaria.android.flexcomponent.api

import com.vallaria.android.finalhttp.entity.CommonResult
import com.vallaria.android.flexcomponent.entity.ComponentPageConfigBean
import com.vallaria.android.flexcomponent.entity.ComponentTabConfig
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 组件化页面接口，经 FinalHttpManager 的 Retrofit 请求
 */
interface ComponentApiService {

    /**
     * 根据页面ID获取页面配置
     */
    @GET("componentized/getComponentPageConfig")
    suspend fun getComponentPageConfig(@Query("pageId") pageId: String): CommonResult<ComponentPageConfigBean>

    /**
     * 获取 Tab 页配置
     */
    @GET("componentized/getComponentTabConfig")
    suspend fun getComponentTabConfig(): CommonResult<ComponentTabConfig>
}

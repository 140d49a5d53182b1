/*
 * A singleton holding one remote data source built for the component API service, which exposes
 * the tab configuration fetch as a suspend call.
 */
package com.vallaria.android.flexcomponent.utils

import com.vallaria.android.finalhttp.datasource.RemoteDataSource
import com.vallaria.android.flexcomponent.api.ComponentApiService
import com.vallaria.android.flexcomponent.entity.ComponentTabConfig

object FlexComponentHttpManager {

    private val remoteDataSource = RemoteDataSource(ComponentApiService::class.java)

    /**
     * 获取 Tab 页配置
     */
    suspend fun getComponentTabConfig(): ComponentTabConfig? = try {
        remoteDataSource.execute {
            getComponentTabConfig()
        }
    } catch (e: Exception) {
        null
    }

}

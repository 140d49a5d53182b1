package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.bean.FreeBean
import com.zalsarel.lxyzs.data.model.LobsterChatHistoryItem
import com.zalsarel.lxyzs.data.model.LobsterFreeTrialResponse
import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.ConfigBean
import com.peltenia.video.data.model.bean.ExtractBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class HttpRequestManger {

    /**
     * 通用配置数据
     */
    suspend fun getCommonConfig(): ApiResponse<ConfigBean> = coroutineScope {
        async { getApiService().getCommonConfig() }.await()
    }

    /**
     *提现记录
     */
    suspend fun getExtractRecord(pageNum: Int, pageSize: Int): ApiResponse<ExtractBean> = coroutineScope {
        async { getApiService().getExtractRecord(pageNum,pageSize) }.await()
    }

    /**
     * 免费试用配置数据
     */
    suspend fun getFreeTrial(): ApiResponse<FreeBean> = coroutineScope {
        val getConfig = async { getApiService().getFreeTrialConfig() }
        getConfig.await()
    }

    /**
     * 获取历史聊天记录分页数据。
     */
    suspend fun getLobsterChatHistory(
        instanceId: String,
        limit: Int,
        beforeTime: String
    ): ApiResponse<List<LobsterChatHistoryItem>> = coroutineScope {
        async {
            getApiService().getLobsterChatHistory(
                instanceId = instanceId,
                limit = limit,
                beforeTime = beforeTime
            )
        }.await()
    }

    /**
     * 获取龙虾模式免费试用配置数据。
     */
    suspend fun getLobsterFreeTrial(): ApiResponse<LobsterFreeTrialResponse> = coroutineScope {
        async { getApiService().getLobsterFreeTrial() }.await()
    }
}

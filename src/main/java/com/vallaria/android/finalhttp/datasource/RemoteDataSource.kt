package com.vallaria.android.finalhttp.datasource

import com.vallaria.android.finalhttp.entity.CommonResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * @description : 远程数据源，请求接口并返回成功的数据
 */
class RemoteDataSource<Api>(
    apiServiceClass: Class<Api>,
    lifecycleScope: CoroutineScope = MainScope()
) : BaseDataSource<Api>(apiServiceClass, lifecycleScope) {

    /**
     * The block gets the api both as receiver and as argument, so `{ getX() }` and
     * `{ it.getX() }` both work. Returns respData of a success result, else throws.
     */
    suspend fun <Data> execute(block: suspend Api.(Api) -> CommonResult<Data>): Data? {
        // Both parameters of block receive the same api instance that executeApi supplies.
        return executeApi { block(it, it) }
    }
}

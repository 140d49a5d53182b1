/*
 * Requests a free-trial offer from the server and reports the result to the caller's callbacks
 * instead of LiveData, logging both outcomes.
 */
package com.zalsarel.deepspeekznai.model

import com.zalsarel.deepspeekznai.bean.FreeBean
import com.vallaria.common.utils.YLog
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class FreeViewModel : BaseViewModel() {

    companion object

    fun requestFreeTrial(onSuccess: ((FreeBean) -> Unit)?, onError:(()->Unit)?) {
        try {
        request({ httpRequestCoroutine.getFreeTrial() },
            {
                YLog.i("FreeViewModel", "getFreeTrial success ${it}")
                onSuccess?.invoke(it)
            },
            {
                YLog.i("FreeViewModel", "getFreeTrial failed ${it.message}")
                onError?.invoke()
            })
    }catch (e:Exception){
    e.printStackTrace()
    }
    }

}

/*
 * Holds LiveData for the mine and withdraw screens. MineWithdrawConfigSuccess fills the extract
 * and withdraw fields, WithdrawHelpConfigsSuccess fills withdrawHelpConfigs, and submitSuggestion
 * sends feedback, reporting its outcome through submitting.
 */
package com.peltenia.video.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.peltenia.video.data.model.bean.ExtractCards
import com.peltenia.video.data.model.bean.ExtractConfig
import com.peltenia.video.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.video.data.model.bean.MineWithdrawBean
import com.peltenia.video.data.model.bean.SubmitSuggestionBean
import com.peltenia.video.data.model.bean.WithdrawHelpConfig
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.peltenia.video.utils.ConstantKeys
import com.peltenia.video.utils.ReportManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestMineViewModel : BaseViewModel() {
    val extractConfigs = MutableLiveData<List<ExtractConfig>>()
    val extractCards = MutableLiveData<List<ExtractCards>>()
    val mineWithdraw = MutableLiveData<MineWithdrawBean>()
    val extractExplainText = MutableLiveData<String>()
    private val lowGiftYuanBao = MutableLiveData<LowGiftYuanBaoBean>()
    val withdrawHelpConfigs = MutableLiveData<List<WithdrawHelpConfig>>()
    val submitting = MutableLiveData<Boolean>()

    /**
     * request runs the call and routes its result to the success or failure lambda; each path
     * reports an analytics event before it updates submitting.
     */
    fun submitSuggestion(bean: SubmitSuggestionBean) {
        request({ httpRequestCoroutine.submitSuggestion(bean) }, {
            ReportManager.reportEvent(ConstantKeys.SUGGESTION_SUBMIT_SUCCESS)
            // The cast expects a Boolean payload, so submitting carries the server's value rather
            // than a fixed true.
            submitting.value = it as Boolean
        }, {
            ReportManager.reportEvent(ConstantKeys.SUGGESTION_SUBMIT_FAIL)
            submitting.value = false
        })
    }
}

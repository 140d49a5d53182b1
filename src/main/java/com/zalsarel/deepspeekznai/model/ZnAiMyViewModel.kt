/*
 * Loads the user's info, the effective VIP list and an activity rule config, each into its own
 * LiveData. The user and VIP calls go through VIP SDK callbacks and also write the user id or a
 * VIP flag to UserSettings; the rule call goes through the base view model's request helper. Every
 * failure path sets the matching LiveData to null, so observers must handle null values.
 */
package com.zalsarel.deepspeekznai.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.zalsarel.deepspeekznai.bean.ActivityRuleBean
import com.vallaria.common.utils.YLog
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.UserInfo
import com.zennoro.android.module.vip.bean.VipInfoBean
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.peltenia.video.utils.UserSettings
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import callback.UserInfoCallback
import callback.VipListCallback

class ZnAiMyViewModel : BaseViewModel() {
    companion object {
    }

    /**
     * Declared above its backing property; this works because the getter reads the field only when
     * called, after construction. Outside code can observe it but not set it.
     */
    val userInfo: LiveData<UserInfo>
        get() = userInfoLiveData
    private val userInfoLiveData = MutableLiveData<UserInfo>()
    val vipInfoList: LiveData<List<VipInfoBean>>
        get() = vipInfoListLiveData
    private val vipInfoListLiveData = MutableLiveData<List<VipInfoBean>>()
    /**
     * Only this class can replace the holder, but since its type is MutableLiveData, any caller
     * can still set its value.
     */
    var activityRuleLiveData: MutableLiveData<ActivityRuleBean> = MutableLiveData()
        private set

    fun fetchVipList() {
        YoyoVipSDK.fetchEffectiveVipInfoList(object : VipListCallback {
            override fun onSuccess(vipInfoBeans: List<VipInfoBean>?) {
                // 1 when the user has at least one active VIP entry, otherwise 0
                UserSettings.setStoredInt(if (vipInfoBeans.isNullOrEmpty()) 0 else 1)
                vipInfoListLiveData.value = vipInfoBeans
            }

            override fun onFailed(i: Int, s: String?) {
                // A failed call sets the list to null but leaves the stored VIP flag at whatever
                // it was before.
                vipInfoListLiveData.value = null
            }
        })
    }

    /**
     * ruleType is passed unchanged to the config request; the bean is stored on success.
     */
    fun fetchActivityRule(ruleType: String) {
        request(
            { httpRequestCoroutine.getActivityRuleConfig(ruleType) },
            {
                //请求成功
                YLog.i("ZnAiMyViewModel---", "备案号:$it")
                activityRuleLiveData.value = it
            },
            {
                //请求异常
                activityRuleLiveData.value = null
                LogUtils.d("Chenlp", "class = RequestHomeViewModel,method = getAliAccountStaus Exception = ${it.message}")
            })
    }

    /**
     * Same flow as the user fetch in YoyoVipViewModel, but this class exposes the result through
     * userInfo.
     */
    fun fetchUserInfo() {
        YoyoVipSDK.fetchUserInfo(object : UserInfoCallback {
            override fun onSuccess(userInfo: UserInfo) {
                UserSettings.setStoredString(userInfo.userId.toString())
                userInfoLiveData.value = userInfo
            }

            override fun onFailed(i: Int, s: String?) {
                userInfoLiveData.value = null
            }
        })
    }
}

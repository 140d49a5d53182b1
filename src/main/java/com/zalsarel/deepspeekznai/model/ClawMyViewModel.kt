/*
 * Fetches the data for the "my" page: points, the effective VIP list, the user profile and an
 * activity rule config. Each comes from a coroutine HTTP request or a YoyoVipSDK callback and goes
 * into its own MutableLiveData. Every failure path writes null, so observers see the same value
 * for a failed load and an absent one. The loaders share no state and need no call order, but the
 * VIP and user loaders also write to UserSettings.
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

/**
 * Claw“我的”页管理组件：请求 VIP、用户信息、算力与活动规则等信息，并向界面层提供可观察的 LiveData。
 */
class ClawMyViewModel : BaseViewModel() {

    companion object

    private val userInfoLiveData = MutableLiveData<UserInfo?>()
    private val vipListLiveData = MutableLiveData<List<VipInfoBean>?>()
    private val pointsLiveData = MutableLiveData<Int?>()
    private var activityRuleLiveData = MutableLiveData<ActivityRuleBean?>()

    val userInfo: LiveData<UserInfo?> get() = userInfoLiveData
    val vipList: LiveData<List<VipInfoBean>?> get() = vipListLiveData
    val points: LiveData<Int?> get() = pointsLiveData

    /**
     * Returned as MutableLiveData, so unlike the other three holders, callers outside this class
     * can also set its value.
     */
    val activityRule: MutableLiveData<ActivityRuleBean?>
        get() = activityRuleLiveData

    /**
     * 请求算力信息。
     */
    fun loadPointsCenter() {
        try {
            request(
                { httpRequestCoroutine.getClawPointsCenter() },
                {
                    // A null response also yields null here, the same value the failure branch
                    // writes.
                    pointsLiveData.value = it?.num
                },
                {
                    pointsLiveData.value = null
                }
            )
        }catch (e:Exception){
            pointsLiveData.value = null
        }

    }

    /**
     * 请求VIP信息。
     */
    fun loadVipList() {
        YoyoVipSDK.fetchEffectiveVipInfoList(object : VipListCallback {
            override fun onSuccess(list: List<VipInfoBean>?) {
                // Records whether any effective VIP exists before observers get the list: a null
                // or empty list stores 0, and a list with one or more entries stores 1.
                UserSettings.setStoredInt(if(list.isNullOrEmpty())0 else 1)
                vipListLiveData.value = list
            }

            override fun onFailed(code: Int, msg: String?) {
                vipListLiveData.value = null
            }
        })
    }
    /**
     * 请求活动规则配置。
     */
fun loadActivityRule(ruleType : String){
    request({ httpRequestCoroutine.getActivityRuleConfig(ruleType) }, { YLog.i("ClawMyViewModel---","备案号:"+it)
        activityRule.value = it  }, {
        activityRule.value = null
        LogUtils.i("DevTag", "class = RequestHomeViewModel,method = getAliAccountStaus Exception = " + it.message)
    })
}
    /**
     * SDK获取最新的用户信息。
     */
    fun loadUserInfo() {
        YoyoVipSDK.fetchUserInfo(object : UserInfoCallback {
            override fun onSuccess(userInfo: UserInfo) {
                // The user id is stored as a string before the LiveData is updated.
                UserSettings.setStoredString(userInfo.userId.toString())
                userInfoLiveData.value = userInfo
            }

            override fun onFailed(code: Int, msg: String?) {
                userInfoLiveData.value = null
            }
        })
    }
}

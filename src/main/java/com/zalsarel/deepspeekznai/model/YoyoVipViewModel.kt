/*
 * Asks the VIP SDK for the current user and keeps the result in a private LiveData. On success it
 * also saves the user id as a stored string in UserSettings.
 */
package com.zalsarel.deepspeekznai.model

import androidx.lifecycle.MutableLiveData
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.UserInfo
import com.zennoro.android.module.vip.bean.VipInfoBean
import com.peltenia.video.utils.UserSettings
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import callback.UserInfoCallback

class YoyoVipViewModel : BaseViewModel() {
    companion object {
    }

    private val userInfoLiveData = MutableLiveData<UserInfo>()
    private val vipInfoListLiveData = MutableLiveData<List<VipInfoBean>>()

    fun fetchUserInfo() {
        YoyoVipSDK.fetchUserInfo(object : UserInfoCallback {
            override fun onSuccess(userInfo: UserInfo) {
                UserSettings.setStoredString(userInfo.userId.toString())
                userInfoLiveData.value = userInfo
            }

            // The id is stored before the value is set; a failed fetch sets the value to null
            // instead of keeping the previous user.
            override fun onFailed(i: Int, s: String?) {
                userInfoLiveData.value = null
            }
        })
    }
}

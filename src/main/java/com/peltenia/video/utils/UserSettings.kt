/*
 * Keeps user values in KvStore under resolved keys: a string and an int flag. A VIP fetch sets the
 * flag to 1 when the returned list is non-empty and to 0 when it is empty or null, and
 * isStoredFlagSet reads it back.
 */
package com.peltenia.video.utils

import callback.VipListCallback
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.VipInfoBean
import com.peltenia.video.app.util.KvStore
import strings.StringResolver

object UserSettings {

    /**
     * 刷新vip信息
     */
    fun refreshVipInfo() {
        YoyoVipSDK.fetchEffectiveVipInfoList(object : VipListCallback {
            // On failure the stored flag keeps its previous value.
            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onSuccess(data: MutableList<VipInfoBean>?) {
                val isVip = !data.isNullOrEmpty()
                setStoredInt(if (isVip) 1 else 0)
            }

        })
    }

    fun getStoredString(): String {
        // Falls back to an empty string when the store returns null.
        return KvStore.getStringOrDefault(StringResolver.resolve("", ""), "") ?: ""
    }

    fun isStoredFlagSet(): Boolean {
        return KvStore.getIntOrDefault(StringResolver.resolve("", ""), 0) == 1
    }

    fun setStoredString(value: String) {
        KvStore.putString(StringResolver.resolve("", ""), value)
    }

    fun setStoredInt(value: Int) {
        KvStore.putInt(StringResolver.resolve("", ""), value)
    }
}

/*
 * Launches YyhlInsertActivity in a new task to display the held ad bean, which travels as the
 * "insert_type" extra. The listener cannot go in the intent, so it is handed over through a static
 * field on that activity. That field must be set before startActivity, and each later showAd call
 * overwrites it.
 */
package com.zennoro.ad.utils

import android.app.Activity
import android.content.Intent
import com.zennoro.ad.activity.YyhlInsertActivity
import com.zennoro.ad.bean.SelfDevelopAdBean
import com.zennoro.ad.interfaces.IUUInteractionAdListener

class UUInteractionAd(
    private val mAdBean: SelfDevelopAdBean?,
    private val mIUUInteractionAdListener: IUUInteractionAdListener?
) {

    fun getAdBean(): SelfDevelopAdBean? {
        return mAdBean
    }

    fun showAd(activity: Activity) {
        val insertAdBean = mAdBean
        val adListener = mIUUInteractionAdListener
        val insertIntent = Intent(activity, YyhlInsertActivity::class.java)
        insertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        insertIntent.putExtra("insert_type", insertAdBean)
        YyhlInsertActivity.adListener = adListener
        activity.startActivity(insertIntent)
    }

}

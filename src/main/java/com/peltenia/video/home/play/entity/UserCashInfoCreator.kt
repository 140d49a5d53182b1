/*
 * Rebuilds a UserCashInfo from a parcel by reading each value in exactly the order writeToParcel
 * wrote it.
 */
package com.peltenia.video.home.play.entity

import android.os.Parcel
import android.os.Parcelable
import com.peltenia.video.data.model.bean.RiskPunishRecordBean

class UserCashInfoCreator: Parcelable.Creator<UserCashInfo> {
    override fun createFromParcel(parcel: Parcel): UserCashInfo {
        val userHaveCashNum = parcel.readDouble()
        val rightAnswer = parcel.readInt()
        val totalAnswer = parcel.readInt()
        val dayAnswer = parcel.readInt()
        val dayRightAnswer = parcel.readInt()
        val awardType = parcel.readInt()
        val answerLogId = parcel.readInt()
        val todayAnswer = parcel.readInt()
        val answerProgress = parcel.readInt()
        // If size is 2, two records follow. Each is decoded by RiskPunishRecordBean.CREATOR, which
        // moves the parcel past that record.
        val size = parcel.readInt()
        val riskList = ArrayList<RiskPunishRecordBean>(size)
        (0 until size).forEach {
            riskList.add(RiskPunishRecordBean.CREATOR.createFromParcel(parcel))
        }
        val attributeSource = parcel.readInt()
        val answerTaskProgress = parcel.readInt()
        // The arguments are positional and must match the constructor's parameter order.
        // attributeSource is always passed, so its -1 default never applies here.
        return UserCashInfo(
            userHaveCashNum, rightAnswer, totalAnswer,
            dayAnswer, dayRightAnswer, awardType, answerLogId,
            todayAnswer, answerProgress, riskList, attributeSource, answerTaskProgress
        )
    }

    /**
     * Returns an array of nulls that the framework fills in.
     */
    override fun newArray(size: Int): Array<UserCashInfo?> {
        return arrayOfNulls(size)
    }
}

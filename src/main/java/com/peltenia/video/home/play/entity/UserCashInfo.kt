/*
 * Holds a user's cash total and answer counts and passes them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, with the risk record list written
 * as a count followed by each record. UserCashInfoCreator, exposed through CREATOR, reads them
 * back in the same order, so any change to one side must be made to the other as well.
 */
package com.peltenia.video.home.play.entity

import android.os.Parcel
import android.os.Parcelable
import com.peltenia.video.data.model.bean.RiskPunishRecordBean
import java.io.Serializable

/**
 * 用户答题及获得现金信息
 */
data class UserCashInfo(var userHaveCashNum: Double = 0.0,
                        var rightAnswer: Int = 0,
                        var totalAnswer: Int = 0,
                        var dayAnswer: Int = 0,
                        var dayRightAnswer: Int = 0,
                        var awardType: Int = 0,
                        var answerLogId: Int = 0,
                        var todayAnswer: Int = 0,
                        var answerProgress: Int = 0,
                        val riskPunishRecord: List<RiskPunishRecordBean>,
                        val attributeSource: Int = -1,
                        val answerTaskProgress: Int,
                        ) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(userHaveCashNum)
        parcel.writeInt(rightAnswer)
        parcel.writeInt(totalAnswer)
        parcel.writeInt(dayAnswer)
        parcel.writeInt(dayRightAnswer)
        parcel.writeInt(awardType)
        parcel.writeInt(answerLogId)
        parcel.writeInt(todayAnswer)
        parcel.writeInt(answerProgress)
        // The count goes first so the reader knows how many records follow. An empty list writes 0
        // and no records.
        parcel.writeInt(riskPunishRecord.size)
        riskPunishRecord.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(attributeSource)
        parcel.writeInt(answerTaskProgress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCashInfo> = UserCashInfoCreator()
    }
}

/*
 * Holds one risk punishment record and can travel both as Serializable and as Parcelable. For the
 * Parcelable path, writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package com.peltenia.video.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 *  描述　：风控处罚记录（adShowReport/adCloseReport/reportTask 返回，本地保存后恢复）
 *  Fields follow reportRisk's arguments and the risk config's execution strategy.
 */
data class RiskPunishRecordBean(
    var id: Int = 0,
    var type: Int = 0,
    var rickConfigId: Int = 0,
    var rickRuleId: Int = 0,
    var executionStrategy: Int = 0,
    var createTime: Long = 0
) : Parcelable, Serializable {

    /**
     * 0 here means none of the fields carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes five ints and then one long, in the order id, type, rickConfigId, rickRuleId,
     * executionStrategy, createTime; reordering here without changing createFromParcel swaps the
     * values when they are read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeInt(rickConfigId)
        parcel.writeInt(rickRuleId)
        parcel.writeInt(executionStrategy)
        parcel.writeLong(createTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiskPunishRecordBean> = object : Parcelable.Creator<RiskPunishRecordBean> {
            // Kotlin evaluates the arguments left to right, so the first readInt fills id and the
            // final readLong fills createTime, matching the write order.
            override fun createFromParcel(parcel: Parcel): RiskPunishRecordBean = RiskPunishRecordBean(
                parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readLong()
            )

            override fun newArray(size: Int): Array<RiskPunishRecordBean?> = arrayOfNulls(size)
        }
    }
}

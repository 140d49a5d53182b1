package com.peltenia.video.data.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 *@描述: 余额提现--提现记录
 * @property extractRecord ArrayList<RecordBean> 提现记录列表
 */
data class ExtractBean(
    val extractRecord: ArrayList<RecordBean>
) {
    /**
     * @property belongDate String
     * @property consumeCurrency Int 消耗金币（只有游戏 提现才显示 其他类型不显示）
     * @property createTime String 创建时间
     * @property ecpmScore Long? 分析分数(只有游戏 提现才显示 其他类型不显示
     * @property id Long
     * @property money Double 提现金额
     * @property status Int 提现状态 -1：拒绝（被驳回） 0：申请中（将提交到后台审核） 1：看广告（等待观看广告） 2：打款（同意接收广）3：拒绝领取  4：提现成功（） payType 提现方式 1:微信2:支付宝
     * @property type Int 提现功能类型 1：任务提现 2：游戏提现 3:转盘活动提现
     */
    data class RecordBean (
        var belongDate: String,
        var consumeCurrency: Int,
        val createTime: String,
        val ecpmScore: Long?,
        val id: Long,
        val money: Double,
        var status: Int,
        var type: Int,
        var payType: Int,
        var remark: String,
        var uid: String = ""
    ): Serializable
}

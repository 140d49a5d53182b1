package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * 任务状态记录
 */
data class TaskReminderRecordBean(
    var titile: String,//标题
    var content: String,//内容
    var startTime: Long,//开始时间
    var endTime: Long,//结束时间
    var district: String
) : Serializable

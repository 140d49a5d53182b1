package com.zalsarel.deepspeekznai.data.model

/** SSE 事件状态码常量 */
object SseStatus {
    /** 增量回复 */
    const val AI_REPLY_DELTA = "8809"
    /** 回复完成 */
    const val AI_REPLY_COMPLETE = "8810"
    /** 流结束 */
    const val STREAM_END = "8811"
    /** 增量思考 */
    const val THINKING_DELTA = "8819"
    /** 思考完成 */
    const val THINKING_COMPLETE = "8820"
    /** 免费用户达上限 */
    const val FREE_LIMIT_REACHED = "9005"
    /** VIP 达上限 */
    const val VIP_LIMIT_REACHED = "9006"
}

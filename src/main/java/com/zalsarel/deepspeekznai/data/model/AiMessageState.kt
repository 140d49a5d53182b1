package com.zalsarel.deepspeekznai.data.model

/**
 * AI消息状态枚举
 */
enum class AiMessageState {
    /**
     * Listed in the order a reply moves through, thinking before output.
     */
    THINKING,    // 思考中
    LOADING,     // 输出中
    NORMAL,      // 正常状态
    FINISH       // 完成状态
}

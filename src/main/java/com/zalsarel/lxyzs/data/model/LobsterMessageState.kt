/*
 * The two states of a chat message; LobsterChatMessage defaults to NORMAL.
 */
package com.zalsarel.lxyzs.data.model

/**
* 消息状态
*/
enum class LobsterMessageState {
    LOADING,
    NORMAL
}

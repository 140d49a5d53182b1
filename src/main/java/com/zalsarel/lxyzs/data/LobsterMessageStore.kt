/*
 * Stores the lobster chat history and instance id in KvStore under fixed keys. The history is one
 * serialized list that is capped on save and loaded back as a mutable list, which is empty when
 * nothing is stored.
 */
package com.zalsarel.lxyzs.data

import com.google.gson.reflect.TypeToken
import com.zalsarel.lxyzs.data.model.LobsterChatMessage
import com.peltenia.video.app.util.KvStore

object LobsterMessageStore {
    private const val KEY_MESSAGES = "lobster_chat_messages"
    private const val KEY_INSTANCE_ID = "lobster_instance_id"
    private const val MAX_LOCAL_MESSAGES = 200

    fun loadMessages(): MutableList<LobsterChatMessage> {
        val type = object : TypeToken<List<LobsterChatMessage>>() {}.type
        return KvStore.getObject<List<LobsterChatMessage>>(KEY_MESSAGES, type)?.toMutableList() ?: mutableListOf()
    }

    fun saveMessages(messages: List<LobsterChatMessage>) {
        // Only the newest entries are kept, so 250 messages are saved as the last 200 and the 50
        // oldest are dropped.
        val trimmed = if (messages.size > MAX_LOCAL_MESSAGES) {
            messages.takeLast(MAX_LOCAL_MESSAGES)
        } else {
            messages
        }
        KvStore.putObject(KEY_MESSAGES, trimmed)
    }

    fun clearMessages() {
        KvStore.remove(KEY_MESSAGES)
    }

    fun getInstanceId(): String? {
        // A stored empty id counts as absent, so this returns null.
        return KvStore.getString(KEY_INSTANCE_ID)?.takeIf { it.isNotEmpty() }
    }

    fun saveInstanceId(instanceId: String) {
        KvStore.putString(KEY_INSTANCE_ID, instanceId)
    }
}

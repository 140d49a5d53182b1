/*
 * Opens LobsterChatActivity, waits for its stream connection and sends two messages. The last four
 * messages must alternate between user and reply, and the arithmetic reply must contain 408. The
 * activity is then destroyed and built again, and the new one must load a history that contains
 * every message of the first.
 */
package com.zalsarel.lxyzs.ui.activity

import com.zalsarel.lxyzs.data.model.LobsterChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testing.AppTestRunner
import testing.ListScreens.tap
import testing.awaitMain

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LobsterChatActivityTest {

    private fun messages(chat: LobsterChatActivity): List<LobsterChatMessage> = chat.mViewModel.messagesLiveData.value.orEmpty()

    /**
     * Waits until sending is false, the last message is a non-blank reply and the sent text is
     * among the user messages, so each reply is complete before the next send.
     */
    private fun send(chat: LobsterChatActivity, text: String) {
        chat.mViewBind.etInput.setText(text)
        tap(chat.mViewBind.btnSend)
        awaitMain(what = "the reply to $text") {
            val last = messages(chat).lastOrNull()
            chat.mViewModel.sending.value == false && last != null && !last.isFromUser && last.content.isNotBlank()
                    && messages(chat).any { it.isFromUser && it.content == text }
        }
    }

    @Test
    fun twoMessagesGetTheirRepliesOverTheStreamAndTheHistoryIsBackOnReopening() {
        val first = Robolectric.buildActivity(LobsterChatActivity::class.java).setup()
        val chat = first.get()
        awaitMain(what = "the lobster connection") { chat.mViewModel.sseConnected.value == true }
        send(chat, "你好")
        send(chat, "12*34等于多少？")
        val talk = messages(chat).map { it.isFromUser to it.content }
        assertEquals(listOf(true, false, true, false), talk.takeLast(4).map { it.first })
        // 12 × 34 = 408.
        assertTrue(talk.last().second.contains("408"))
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(LobsterChatActivity::class.java).setup().get()
        awaitMain(what = "the history") { messages(again).map { it.isFromUser to it.content }.containsAll(talk) }
    }
}

/*
 * Logs in as a visitor before each test and then drives AiChatViewModel against the shared server.
 * One test sends a question, waits for streamFinished and checks that the last message is a normal
 * reply, not from the user, that mentions Kotlin. The other test creates a session by sending a
 * message, then renames, pins, unpins and deletes it. After each of these calls it waits for
 * sessions to show the change.
 */
package com.zalsarel.deepspeekznai.viewmodel

import com.peltenia.video.data.model.bean.UserInfoVo22
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import com.zalsarel.deepspeekznai.data.model.AiMessageState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.AppTestRunner
import testing.SharedServer
import testing.awaitMain

@RunWith(AppTestRunner::class)
class AiChatViewModelTest {

    private val server = SharedServer.server
    private lateinit var viewModel: AiChatViewModel

    @Before
    fun login() {
        var loggedIn = false
        RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginListener {
            override fun onSuccess(userInfo: UserInfoVo22?) {
                loggedIn = true
            }

            override fun onFailed(message: String?) {}
        })
        awaitMain(what = "visitor login") { loggedIn }
        viewModel = AiChatViewModel()
        // Each LiveData gets a no-op observer, so it stays active for the whole test without a
        // lifecycle owner.
        viewModel.streamFinished.observeForever {}
        viewModel.sessions.observeForever {}
        viewModel.messages.observeForever {}
    }

    @Test
    fun aQuestionStreamsItsReplyUntilTheEndEvent() {
        viewModel.sendMessage("如何学习 Kotlin 协程")

        awaitMain(what = "end of the reply") { viewModel.streamFinished.value == true }
        // The last message must be the assistant's reply, which follows the user's question.
        val reply = viewModel.messages.value!!.last()
        assertFalse(reply.isFromUser)
        assertEquals(AiMessageState.NORMAL, reply.state)
        assertTrue(reply.content, reply.content.contains("Kotlin"))
    }

    @Test
    fun aSessionIsCreatedRenamedPinnedAndDeleted() {
        viewModel.sendMessage("你好")
        awaitMain(what = "the new session") { viewModel.sessions.value!!.size == 1 }
        val id = viewModel.sessions.value!!.single().sessionId
        // The first send creates a session and also makes it the current one.
        assertEquals(id, viewModel.currentSessionId.value)

        viewModel.renameSession(id, "学习计划")
        awaitMain(what = "rename") { viewModel.sessions.value!!.single().sessionTitle == "学习计划" }
        viewModel.togglePinSession(id, true)
        awaitMain(what = "pin") { viewModel.sessions.value!!.single().isPin }
        viewModel.togglePinSession(id, false)
        awaitMain(what = "unpin") { !viewModel.sessions.value!!.single().isPin }
        viewModel.deleteSession(id)
        awaitMain(what = "delete") { viewModel.sessions.value!!.isEmpty() }
        // Deleting the current session clears both the current id and the message list.
        assertEquals(null, viewModel.currentSessionId.value)
        assertEquals(emptyList<Any>(), viewModel.messages.value)
    }
}

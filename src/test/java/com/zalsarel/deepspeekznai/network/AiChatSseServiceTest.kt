/*
 * Connects AiChatSseService to a server over a plain OkHttpClient and records every callback in
 * Recorder. The test blocks on Recorder.ended, a latch with a count of one that is released by the
 * end event, an error or either limit callback. It then checks that there were no errors and that
 * the streamed deltas, joined together, equal the complete reply.
 */
package com.zalsarel.deepspeekznai.network

import android.app.Application
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiChatSseServiceTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Each test gets its own server, which is stopped again after the test.
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Counts down on whichever end-type callback comes first, so an error or a limit ends the wait
     * early instead of running into the timeout. Thinking, connect and close events are ignored.
     */
    private class Recorder : AiChatSseService.Callback2 {
        val deltas = StringBuilder()
        var complete: String? = null
        val errors = mutableListOf<String>()
        val ended = CountDownLatch(1)
        override fun onReplyDelta(content: String) { deltas.append(content) }
        override fun onReplyComplete(content: String) { complete = content }
        override fun onThinkingDelta(content: String) {}
        override fun onStreamEnd() { ended.countDown() }
        override fun onThinkingComplete(content: String) {}
        override fun onError(error: String) { errors += error; ended.countDown() }
        override fun onClosed() {}
        override fun onConnected() {}
        override fun onFreeLimitReached(reasoning2: String) { errors += "free: $reasoning2"; ended.countDown() }
        override fun onVipLimitReached(reasoning3: String) { errors += "vip: $reasoning3"; ended.countDown() }
    }

    @Test
    fun aQuestionStreamsBackItsReplyUntilTheEndEvent() {
        val question = "如何学习 Kotlin 协程"
        // sessionId is sent empty, and the question is URL-encoded because it holds Chinese
        // characters and spaces.
        val url = server.baseUrl() + "yoyo-earn/ai/chat?functionType=1&thinking=0&sessionId=&question=" +
            URLEncoder.encode(question, "UTF-8")
        val recorder = Recorder()
        val service = AiChatSseService(OkHttpClient())

        service.connect(url, recorder)

        // The 20-second bound keeps a stream that never ends from hanging the test.
        assertTrue("stream did not end", recorder.ended.await(20, TimeUnit.SECONDS))
        assertEquals(emptyList<String>(), recorder.errors)
        val reply = recorder.complete!!
        assertTrue(reply, reply.contains("Kotlin"))
        assertEquals(reply, recorder.deltas.toString())
        service.disconnect()
    }
}

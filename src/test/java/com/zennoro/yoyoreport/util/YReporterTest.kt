/*
 * Tests YReporter and its helpers. Before each test a StandInServer is started, and its URL is
 * passed on through the yoyo.server.url system property. Stored events are counted by opening the
 * Room database file read-only, polling until the expected count appears or 15 seconds pass. The
 * first test expects two events to be kept before setReportEnabled(true) and none afterwards. The
 * other tests check hardware info under a comma-decimal locale and that the report client returns
 * response bytes unchanged.
 */
package com.zennoro.yoyoreport.util

import android.app.Application
import com.peltenia.video.app.util.AppHelper
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import standin.server.StandInServer
import java.nio.charset.Charset
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YReporterTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Port 0 lets the server pick a free port, which is then read back through baseUrl.
        server = StandInServer.start(0)
        System.setProperty("yoyo.server.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private val params = object : TrackingParams {
        override val productId = 1532
        override val oaid = ""
        override val androidId = "android-id"
        override val channel = "2"
        override val juliangSdk = 0
        override val extraParams: Map<String, Any> = emptyMap()
        override val networkType = "wifi"
    }

    private fun storedEvents(): Int {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("yoyo_tracking_events.db")
        // -1 stands for no database file or no table yet. No test expects it, so waitFor keeps
        // polling.
        if (!path.exists()) return -1
        return try {
            SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT COUNT(*) FROM tracking_events", null).use { c ->
                    c.moveToFirst()
                    c.getInt(0)
                }
            }
        } catch (e: SQLiteException) {
            -1 // Room has not created the table yet
        }
    }

    private fun waitFor(expected: Int): Int {
        val end = System.currentTimeMillis() + 15_000
        var count = storedEvents()
        // Idling the main looper lets posted work run between reads. If the deadline passes, the
        // last count is returned, and the assertion then reports it.
        while (count != expected && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
            count = storedEvents()
        }
        return count
    }

    @Test
    fun eventsAreKeptUntilTheUserAgreesThenSentAndRemoved() {
        // the app sets up its helpers first (YoYoApplication.onCreate)
        AppHelper.initialize(RuntimeEnvironment.getApplication())
        YReporter.init(RuntimeEnvironment.getApplication(), "1532", params)
        YReporter.reportEvent("app_start", mapOf("from" to "test"))
        YReporter.reportEvent("tab_click", mapOf("tab" to 182))

        // Both events must be stored while reporting is still off.
        assertEquals(2, waitFor(2))

        YReporter.setReportEnabled(true)

        assertEquals(0, waitFor(0))
    }

    @Test
    fun theHardwareInfoIsReadWhereTheDecimalSeparatorIsAComma() {
        val locale = Locale.getDefault()
        // Germany's locale writes decimals with a comma, as in 1,5, so any parsing that assumes a
        // dot is exercised here.
        Locale.setDefault(Locale.GERMANY)
        try {
            val info = DeviceInfoUtils(RuntimeEnvironment.getApplication()).getHardwareInfo()
            // toInt() would throw if storage held no number.
            assertTrue(info.storage.toInt() >= 0)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theReportClientHandsOnAResponseBodyAsItWasSent() {
        // A GBK body under a GBK content type checks that bytes() returns the bytes as sent, with
        // no decoding and re-encoding.
        val sent = "上报成功".toByteArray(Charset.forName("GBK"))
        // The interceptor answers every call itself without proceeding, so no request reaches the
        // server.
        val client = (RetrofitClient.getRetrofit().callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(sent.toResponseBody("text/plain; charset=GBK".toMediaType())).build()
            }.build()
        val received = client.newCall(Request.Builder().url(server.baseUrl()).build()).execute().body!!.bytes()
        assertArrayEquals(sent, received)
    }
}

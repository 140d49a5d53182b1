/*
 * Manages login and client identity on top of VipPrefs, and throttles repeated calls from one call
 * site. isWithinInterval keeps its timestamps only in an in-memory map, while the other methods
 * read and write persisted preferences. getOrCreateClientId settles the id once, and later calls
 * return the saved value.
 */
package pay

import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.LoginInfoData
import java.util.HashMap
import java.util.UUID

object VipSession {
    private val cache = HashMap<String, Long>()

    // Keyed by the caller's file and line; true when the same call site ran again within the interval
    @JvmStatic
    fun isWithinInterval(interval: Long): Boolean {
        if (cache.size > 1000) {
            cache.clear()
        }
        // Frame 1 is the direct caller, so the key is its file name joined to its line, e.g.
        // "Foo.kt42".
        val ste = Throwable().stackTrace[1]
        val key = ste.fileName + ste.lineNumber
        val beginTime = cache[key] ?: 0L
        val endTime = System.currentTimeMillis()
        cache[key] = endTime
        val diff = endTime - beginTime
        // A first call has a beginTime of 0, so the difference is huge and the result is false.
        // With interval 500, calls 300 ms apart return true, and two calls in the same millisecond
        // return false.
        return diff in 1 until interval
    }

    fun getOrCreateClientId(): String {
        val saved = VipPrefs.clientId
        if (!saved.isNullOrEmpty()) return saved
        
        // Falls back to the host-supplied androidId, then to a random 32-character UUID without
        // dashes; whichever is chosen is persisted.
        val libClientId = YoyoVipSDK.getParam().paramListener.androidId
        if (libClientId.isNullOrEmpty()) {
            var uuid = UUID.randomUUID().toString().replace("-", "")
            VipPrefs.clientId = uuid
            return uuid
        } else {
            VipPrefs.clientId = libClientId
            return libClientId
        }
    }

    fun saveLoginState(loginType: Int, data: LoginInfoData?) {
        VipPrefs.loginType = loginType
        // Any loginType above 0 counts as logged in, so 0 or -1 stores false.
        VipPrefs.isLoggedIn = loginType > 0
        // Null data leaves the previously saved tokens untouched.
        data?.let {
            VipPrefs.tokenName = it.tokenName
            VipPrefs.tokenValue = it.tokenValue
        }
    }

    fun clearLoginState() {
        // Resets every field to the default its getter returns when unset.
        VipPrefs.loginType = -1
        VipPrefs.isLoggedIn = false
        VipPrefs.tokenName = ""
        VipPrefs.tokenValue = ""
    }
}

/*
 * Central read point for persisted user flags and app lifecycle timestamps. Each flag check reads
 * KvStore afresh, so results follow the latest stored value and nothing is cached here, while the
 * KEY fields are resolved once on first use. The permission, allowed and ready checks are all the
 * privacy consent flag under other names, and premium is the same as subscribed.
 */
package app.config2

import strings.StringResolver
import com.blankj.utilcode.util.NetworkUtils
import com.peltenia.video.app.util.KvStore

object DeviceStateHelper {
    // Callers reach the helper as DeviceStateHelper.instance
    @JvmField
    val instance: DeviceStateHelper = this

    // Times the last activity was paused / stopped (set by the app's lifecycle callbacks)
    var lastPauseTime: Long = 0L
    var lastStopTime: Long = 0L
    /**
     * Written only through saveTimestamp; the pause, stop and check times stay freely settable
     * from outside.
     */
    var lastSyncTime: Long = 0L
        private set
    var lastCheckTime: Long = 0L

    @JvmField
    val KEY_B = StringResolver.resolve("", "")
    @JvmField
    val KEY_C = StringResolver.resolve("", "")

    @JvmField
    val KEY_D = StringResolver.resolve("", "")
    @JvmField
    val KEY_E = StringResolver.resolve("", "")
    @JvmField
    val KEY_H = StringResolver.resolve("", "")

    @JvmField
    val KEY_I = StringResolver.resolve("", "")
    @JvmField
    val KEY_J = StringResolver.resolve("", "")
    @JvmField
    val KEY_K = StringResolver.resolve("", "")
    @JvmField
    val KEY_L = StringResolver.resolve("", "")

    @JvmField
    val KEY_M = StringResolver.resolve("", "")
    @JvmField
    val KEY_N = StringResolver.resolve("",
        "")
    @JvmField
    val KEY_O = StringResolver.resolve("",
        "")
    @JvmField
    val KEY_P = StringResolver.resolve("", "")

    @JvmField
    val KEY_Q = StringResolver.resolve("", "")
    @JvmField
    val KEY_R = StringResolver.resolve("", "")
    @JvmField
    val KEY_S = StringResolver.resolve("", "")
    @JvmField
    val KEY_T = StringResolver.resolve("", "")

    /**
     * True if either of two stored flags is set; both keys are resolved again on every call.
     */
    fun hasAnyFeature(): Boolean {
        val kv = KvStore
        return kv.getBoolean(StringResolver.resolve("", "")) || kv.getBoolean(StringResolver.resolve("", ""))
    }

    fun hasVipFeature(): Boolean = KvStore.getBoolean(StringResolver.resolve("", ""))

    fun isSubscribed(): Boolean = KvStore.getBoolean(StringResolver.resolve("", ""))

    fun isPremiumFeature(): Boolean = isSubscribed()

    // The user agreed to the privacy terms (stored by the splash consent)
    val isPrivacyAgreed: Boolean
        get() = KvStore.getBoolean(StringResolver.resolve("", ""))

    /**
     * Same value as isPrivacyAgreed, so withdrawing consent also turns off this gate, isAllowed
     * and isReady.
     */
    val isPermissionGranted: Boolean
        get() = isPrivacyAgreed

    fun isAllowed(): Boolean = isPrivacyAgreed

    fun isReady(): Boolean = isPrivacyAgreed

    /**
     * Reports current connectivity through NetworkUtils, not any stored state.
     */
    fun isOnline(): Boolean = NetworkUtils.isConnected()

    fun saveTimestamp(time: Long) {
        lastSyncTime = time
    }
}

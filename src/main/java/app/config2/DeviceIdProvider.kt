/*
 * Gives the device id and the service endpoints, choosing debug or release hosts from
 * BaseConstant.isDebugMode() on every read. The URL fields are resolved once when the object is
 * first used, and the host getters only pick among them, so a change of debug mode takes effect on
 * the next read without resolving anything again.
 */
package app.config2

import strings.StringResolver
import com.vallaria.common.constant.BaseConstant
import com.peltenia.video.app.util.DeviceInfo

object DeviceIdProvider {
    // Callers reach the provider as DeviceIdProvider.instance
    @JvmField
    val instance: DeviceIdProvider = this

    // The install's device id (see DeviceInfo)
    fun getDeviceId(): String = DeviceInfo.getDeviceId()

    val apiHost: String
        get() {
            return if (BaseConstant.isDebugMode()) PRIMARY_URL_DEBUG else PRIMARY_URL_RELEASE
        }

    val backupHost: String
        get() {
            val isDebugMode = BaseConstant.isDebugMode()
            return if (isDebugMode) BACKUP_URL_DEBUG else BACKUP_URL_RELEASE
        }

    val cdnHost: String
        get() {
            val isDebug = BaseConstant.isDebugMode()
            // In debug the CDN shares the primary debug host; in release it resolves a separate
            // value on every read instead of using a stored field.
            return if (isDebug) PRIMARY_URL_DEBUG else StringResolver.resolve("", "")
        }

    @JvmField
    val PRIMARY_URL_RELEASE: String = StringResolver.resolve("", "")
    @JvmField
    val BACKUP_URL_RELEASE: String = StringResolver.resolve("", "")
    @JvmField
    val PRIMARY_URL_DEBUG: String  = StringResolver.resolve("", "")
    @JvmField
    val BACKUP_URL_DEBUG: String  = StringResolver.resolve("", "")

    @JvmField
    val STATS_URL = StringResolver.resolve("", "")

    @JvmField
    val LOG_URL = StringResolver.resolve("", "")

    @JvmField
    val UPLOAD_URL = StringResolver.resolve("",
        "")

    @JvmField
    val CONFIG_URL = StringResolver.resolve("",
        "")
}

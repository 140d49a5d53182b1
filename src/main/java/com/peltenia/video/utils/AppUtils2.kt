/*
 * Reads the app's channel and its manifest meta-data flags, caching each in a field after the
 * first read, and passes launch count, days of use and privacy consent through from other stores.
 * Neither read throws. The channel falls back to 12, and the meta-data falls back to an empty
 * Bundle, so every flag then takes its default. clearCache drops both caches, and reloadCache
 * refills them at once.
 */
package com.peltenia.video.utils

import android.content.pm.PackageManager
import android.os.Bundle
import app.config2.DeviceStateHelper
import com.blankj.utilcode.util.Utils
import com.peltenia.video.app.util.KvStore
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * The app's build variant and channel: the channel from the package's channel block (default 12),
 * the variant flags from the application's manifest meta-data (cached; clearCache/reloadCache
 * re-read them), plus launch count, days of use and the privacy consent.
 */
object AppUtils2 {
    /**
     * Used when the package carries no channel or its channel is not an integer: a channel "abc"
     * fails toInt and reads as 12.
     */
    private const val DEFAULT_CHANNEL = 12
    /**
     * Default of appVariant when the meta-data has no app_variant int.
     */
    private const val PRODUCT_ID = 1532

    /**
     * Null until meta() first reads the manifest. A failed read caches an empty Bundle, which is
     * not retried until clearCache.
     */
    private var metaData: Bundle? = null
    /**
     * Cached channel; null means not read yet.
     */
    private var channel: Int? = null

    @JvmStatic
    val appChannel: Int
        get() = getChannel()

    @JvmStatic
    val appVariant: Int
        get() = meta().getInt("app_variant", PRODUCT_ID)

    @JvmStatic
    val isPrivacyAllowed: Boolean
        get() = DeviceStateHelper.isPrivacyAgreed

    @JvmStatic
    val isOverseas: Boolean
        get() = meta().getBoolean("is_overseas", false)

    @JvmStatic
    fun getChannel(): Int {
        channel?.let { return it }
        val value = try {
            // A missing channel (null) and a non-numeric one (toInt throws, caught below) both end
            // in DEFAULT_CHANNEL.
            ChannelReaderUtil.getChannel(Utils.getApp())?.toInt() ?: DEFAULT_CHANNEL
        } catch (t: Throwable) {
            DEFAULT_CHANNEL
        }
        // The fallback is cached as well, so a failed read is not repeated until clearCache.
        channel = value
        return value
    }

    @JvmStatic
    fun getPlatformLevel(): Int = meta().getInt("platform_level", 0)

    @JvmStatic
    fun isSpecialPlatform(): Boolean = meta().getBoolean("special_platform", false)

    @JvmStatic
    fun isTargetRegion(): Boolean = meta().getBoolean("target_region", false)

    @JvmStatic
    fun isLobsterA(): Boolean = meta().getString("lobster_variant") == "A"

    @JvmStatic
    fun isLobsterB(): Boolean = meta().getString("lobster_variant") == "B"

    @JvmStatic
    fun isSplashTheme1(): Boolean = meta().getInt("splash_theme", 0) == 1

    @JvmStatic
    fun isSplashTheme2(): Boolean = meta().getInt("splash_theme", 0) == 2

    @JvmStatic
    fun isHwTripDisabled(): Boolean = meta().getBoolean("hw_trip_disabled", false)

    // Privacy page titled "隐私协议" instead of "隐私政策"
    @JvmStatic
    fun isAgreementMode(): Boolean = meta().getBoolean("privacy_agreement_title", false)

    @JvmStatic
    fun usePrivacyAgreementTitle(): Boolean = isAgreementMode()

    @JvmStatic
    fun getLaunchCount(): Int = KvStore.getCounter()

    @JvmStatic
    fun getUsageDays(): Long = ReportManager.getDaysSinceInstall()

    @JvmStatic
    fun getPrimaryInfo(): String = getChannel().toString()

    @JvmStatic
    fun getSecondaryInfo(): String = appVariant.toString()

    @JvmStatic
    fun clearCache() {
        metaData = null
        channel = null
    }

    @JvmStatic
    fun reloadCache() {
        // Clearing first makes both reads below go back to the package manager and the channel
        // reader instead of returning the old values.
        clearCache()
        meta()
        getChannel()
    }

    private fun meta(): Bundle {
        metaData?.let { return it }
        val bundle = try {
            val app = Utils.getApp()
            // GET_META_DATA is needed for metaData to be filled. With no meta-data entries it is
            // null, which is replaced below by an empty Bundle.
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        } catch (t: Throwable) {
            null
        } ?: Bundle()
        metaData = bundle
        return bundle
    }
}

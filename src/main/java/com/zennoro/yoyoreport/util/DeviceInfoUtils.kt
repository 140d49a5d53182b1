/*
 * Gathers a snapshot of device hardware, storage, battery, radio and permission state and returns
 * it as one DeviceHardwareInfo from getHardwareInfo. Most probes catch their own exceptions and
 * return a placeholder string such as "未知", "0" or "0.0", so a failing system service gives a
 * placeholder rather than an error. Values that do not change while the app runs are read once per
 * instance and kept in nullable fields. Changing values are wrapped in CachedData with a timestamp
 * and re-read after 120 s, and permission checks after 5 s. The caches live only as long as this
 * instance and its Context.
 */
package com.zennoro.yoyoreport.util

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.nfc.NfcAdapter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File
import java.util.Locale
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Not synchronized, so the lazy fields and caches assume getHardwareInfo is called from one thread
 * at a time.
 */
class DeviceInfoUtils(private val context: Context) {

    /**
     * Fields in this group start null, are filled on the first getHardwareInfo call, and are never
     * cleared afterwards.
     */
    private var totalMemory: String? = null
    private var storageTotal: String? = null
    private var resolution: String? = null
    private var platform: String? = null
    private var screenSize: String? = null
    private var batteryCapacity: String? = null
    private var simCards: String? = null
    private var nfcStatus: String? = null
    private var notificationPerm: String? = null
    private var appCount: String? = null

    /**
     * Each CachedData holds a value and the time it was read, which getCachedValue and
     * getCachedPermValue compare against the current time.
     */
    private var chargeTypeCache: CachedData<String>? = null
    private var batteryRemainingCache: CachedData<String>? = null
    private var bluetoothTypeCache: CachedData<String>? = null
    private var storageUsedCache: CachedData<String>? = null
    private var permStorageCache: CachedData<String>? = null
    private var permWifiCache: CachedData<String>? = null
    /**
     * Although it sits with the caches, this field is filled once like the fields above and never
     * refreshed.
     */
    private var wifiStatus: String? = null

    /**
     * Rounds total external storage to a marketing-style size, e.g. 128,000,000,000 bytes gives
     * "119.21" GB and then 128.
     */
    fun getStorageCapacity(): Int {
        val path = Environment.getExternalStorageDirectory()
        val total = path.totalSpace
        val gb = formatGigabytes(total).first.toDouble()

        return toPowerOfTwo(gb)
    }

    // 换算为2的幂
    fun toPowerOfTwo(d: Double): Int {
        // Guards log2, which is undefined for zero and negative input.
        if (d <= 0.0) {
            return 0
        }
        // Rounds the exponent, not the value, e.g. 119.21 has log2 6.90, which rounds to 7 and
        // gives 128. Any input below about 0.71 rounds to exponent -1 and truncates to 0.
        return 2.0.pow(log2(d).roundToInt()).toInt()
    }

    fun getPlatform(): String {
        return try {
            // Reads the ro.board.platform system property through reflection, because
            // SystemProperties is not part of the public SDK.
            val cls = Class.forName("android.os.SystemProperties")
            cls.getMethod("get", String::class.java).invoke(null, "ro.board.platform") as String? ?: "未知"
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        }
    }

    fun getHardwareInfo(): DeviceHardwareInfo {
        // A single timestamp is shared by all caches in this call, so they are judged and
        // restamped consistently.
        var currentTime = System.currentTimeMillis()


        // The wrapper is rebuilt with currentTime even when the old value is reused, so a value is
        // re-read only when two calls are at least 120 s apart.
        chargeTypeCache = CachedData(
            getCachedValue(currentTime, chargeTypeCache, ::getChargeType, 120000L),
            currentTime
        )

        batteryRemainingCache = CachedData(
            getCachedValue(currentTime, batteryRemainingCache, ::getBatteryRemaining, 120000L),
            currentTime
        )

        bluetoothTypeCache = CachedData(
            getCachedValue(currentTime, bluetoothTypeCache, ::getBluetoothType, 120 * 1000L),
            currentTime
        )

        storageUsedCache = CachedData(
            getCachedValue(currentTime, storageUsedCache, ::getStorageUsed, 120 * 1000L),
            currentTime
        )


        // The elvis operator skips the probe once the field is set, so each of these values is
        // computed at most once per instance.
        totalMemory = totalMemory ?: getTotalMemory().toString().also { totalMemory = it }
        storageTotal = storageTotal ?: getStorageCapacity().toString().also { storageTotal = it }
        resolution = resolution ?: getResolution().also { resolution = it }
        platform = platform ?: getPlatform().also { platform = it }
        screenSize = screenSize ?: getScreenSize().also { screenSize = it }
        batteryCapacity = batteryCapacity ?: queryBatteryCapacity().also { batteryCapacity = it }
        simCards = simCards ?: querySimStatus().also { simCards = it }
        nfcStatus = nfcStatus ?: queryNfcStatus().also { nfcStatus = it }
        notificationPerm = notificationPerm ?: queryNotificationPermission().also { notificationPerm = it }

        // Permission values use their own rule in getCachedPermValue rather than the 120 s window.
        permStorageCache = CachedData(
            getCachedPermValue(currentTime, permStorageCache, ::getPermStorage),
            currentTime
        )

        permWifiCache = CachedData(
            getCachedPermValue(currentTime, permWifiCache, ::getPermWifi),
            currentTime
        )

        appCount = appCount ?: queryAppCount().also { appCount = it }
        wifiStatus = wifiStatus ?: queryWifiStatus().also { wifiStatus = it }

        // The non-null assertions hold because every field and cache is assigned above, either
        // from an earlier call or by a probe that always returns a String.
        return DeviceHardwareInfo(
            memory = totalMemory!!,
            storage = storageTotal!!,
            resolution = resolution!!,
            processor = platform!!,
            screenSize = screenSize!!,
            chargeType = chargeTypeCache!!.data,
            batteryCapacity = batteryCapacity!!,
            batteryRemaining = batteryRemainingCache!!.data,
            storageUsed = storageUsedCache!!.data,
            simType = simCards!!,
            bluetoothType = bluetoothTypeCache!!.data,
            nfcType = nfcStatus!!,
            permNotification = notificationPerm!!,
            permStorage = permStorageCache!!.data,
            permWifi = permWifiCache!!.data,
            appSum = appCount!!,
            wifiSwitchType = wifiStatus!!
        )
    }

    private fun getCachedValue(
        currentTime: Long,
        cache: CachedData<String>?,
        valueProvider: () -> String,
        cacheDuration: Long
    ): String {
        // A null cache, as on the first call, always falls through to the provider.
        return if (cache != null && (currentTime - cache.timestamp < cacheDuration)) {
            cache.data
        } else {
            valueProvider()
        }
    }

    private fun getCachedPermValue(
        currentTime: Long,
        cache: CachedData<String>?,
        valueProvider: () -> String
    ): String {
        return when {
            // A granted permission is kept for good and never rechecked, while any other result is
            // rechecked once its 5 s window has passed.
            cache != null && cache.data == "有权限" -> cache.data
            cache != null && (currentTime - cache.timestamp < 5 * 1000) -> cache.data
            else -> valueProvider()
        }
    }

    fun getTotalMemory(): Float {
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // totalMem is in bytes, and dividing by 1024³ gives binary gigabytes.
            val totalMemoryGB = memoryInfo.totalMem / (1024.0 * 1024.0 * 1024.0)
            // Rounded to one decimal, e.g. 3.84 GB becomes "3.8", formatted with a dot so that it
            // parses back in any locale.
            String.format(Locale.US, "%.1f", totalMemoryGB).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }

    fun getResolution(): String {
        return try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            // getRealMetrics reports the full display size, including areas used by system bars,
            // e.g. "1080X2400".
            wm.defaultDisplay.getRealMetrics(metrics)
            val w = metrics.widthPixels
            val h = metrics.heightPixels
            "${w}X${h}"
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback uses the resources' metrics, which may report a smaller app area than
            // the real display.
            val metrics = context.resources.displayMetrics
            "${metrics.widthPixels}X${metrics.heightPixels}"
        }
    }

    fun getScreenSize(): String {
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(metrics)
            val widthPixels = metrics.widthPixels
            val heightPixels = metrics.heightPixels
            val xdpi = metrics.xdpi
            val ydpi = metrics.ydpi

            // A zero or negative dpi would make the division below meaningless or infinite, so it
            // is rejected early.
            if (xdpi <= 0 || ydpi <= 0) return "0.0"

            val widthInches = widthPixels.toDouble() / xdpi
            val heightInches = heightPixels.toDouble() / ydpi
            // Diagonal in inches, e.g. 1080×2400 at 400 dpi gives 2.7 and 6.0, so sqrt(43.29) ≈
            // 6.58 and the result is "6.6". The default locale may produce a comma separator here.
            return String.format(Locale.getDefault(), "%.1f", sqrt(widthInches.pow(2.0) + heightInches.pow(2.0)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0.0"
    }

    fun formatGigabytes(bytes: Long): Pair<String, String> {
        val gigabytes = bytes / (1024.0 * 1024.0 * 1024.0)
        // Always uses two decimals with a dot, e.g. 128,000,000,000 bytes gives "119.21".
        val gb = String.format(Locale.US, "%.2f", gigabytes)
        return gb to "GB"
    }

    /**
     * Tries three sources in order and returns the first one that answers. The result is cached
     * for the life of the instance.
     */
    private fun queryBatteryCapacity(): String {
        try {
            // 方法1: 通过内核节点获取（微米安培小时，µAh）
            val file = File("/sys/class/power_supply/battery/charge_full")
            if (file.exists()) {
                // A file that exists but holds a non-numeric value yields "0" here, and the later
                // sources are not tried.
                val uAh = file.readText().trim().toIntOrNull() ?: 0
                // µAh -> mAh
                return (if (uAh > 1000) (uAh / 1000).toString() else uAh.toString())
            }

            // 方法2: 通过BatteryManager获取（毫安时）
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // 尝试通过反射获取
            try {
                val method = batteryManager.javaClass.getMethod("getLongProperty", Int::class.java)
                // BATTERY_PROPERTY_CHARGE_COUNTER is reported in µAh, so it is divided by 1000.
                // Zero or negative values fall through to the next source.
                val capacity = method.invoke(batteryManager, BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) as Long
                if (capacity > 0) {
                    return (capacity / 1000).toString()
                }
            } catch (e: Exception) {
                // 反射失败不处理
            }

            // 方法3: 通过系统属性获取
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val method = clazz.getMethod("get", String::class.java)
                // The property text is returned as-is, with no unit conversion.
                val result = method.invoke(null, "ro.product.battery.capacity") as String
                if (result.isNotEmpty()) {
                    return result
                }
            } catch (e: Exception) {
                // 系统属性获取失败不处理
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "0"
    }

    private fun getBatteryRemaining(): String {
        return try {
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage from 0 to 100.
            val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            level.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }

    private fun getBluetoothType(): String {
        return try {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            when {
                // A device without a Bluetooth adapter is reported the same as one with Bluetooth
                // turned off.
                bluetoothAdapter == null -> "关闭"
                bluetoothAdapter.isEnabled -> "开启"
                else -> "关闭"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        }
    }

    private fun getStorageUsed(): String {
        return try {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)

            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            // Available blocks exclude reserved space, so the used figure below includes any
            // reserved blocks.
            val availableBlocks = stat.availableBlocksLong

            val totalSizeGB = (totalBlocks * blockSize) / (1024.0 * 1024.0 * 1024.0)
            val availableSizeGB = (availableBlocks * blockSize) / (1024.0 * 1024.0 * 1024.0)

            val usedSizeGB = totalSizeGB - availableSizeGB
            // E.g. 119.21 GB total with 40.00 GB available gives "79.2", with the separator set by
            // the default locale.
            String.format(Locale.getDefault(), "%.1f", usedSizeGB)
        } catch (e: Exception) {
            e.printStackTrace()
            "0.0"
        }
    }

    private fun getChargeType(): String {
        return try {
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
            // A full battery still counts as charging, since it can only stay at FULL while it is
            // plugged in.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
            ) {
                return "是"
            } else {
                return "否"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        }
    }

    private fun querySimStatus(): String {
        var sim = "未知"
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val phoneCount = telephonyManager.phoneCount

            var simReady = 0
            // Checks every slot index from 0 to phoneCount − 1.
            for (i in 0 until phoneCount) {
                val simState = telephonyManager.getSimState(i)
                when (simState) {
                    // Locked cards count as inserted. Absent, unknown and other states are not
                    // counted.
                    TelephonyManager.SIM_STATE_PIN_REQUIRED,
                    TelephonyManager.SIM_STATE_PUK_REQUIRED,
                    TelephonyManager.SIM_STATE_NETWORK_LOCKED,
                    TelephonyManager.SIM_STATE_READY -> {
                        // 已插卡（包括被锁定的卡）
                        simReady++
                    }
                }
            }

            sim = when (simReady) {
                0 -> "无卡"
                1 -> "单卡"
                2 -> "双卡"
                3 -> "三卡"
                else -> if (simReady > 3) "多卡($simReady)" else "未知"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sim
    }

    private fun queryNfcStatus(): String {
        return try {
            val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
            when {
                nfcAdapter == null -> "无NFC"
                nfcAdapter.isEnabled -> "开启"
                else -> "关闭"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        }
    }

    private fun queryNotificationPermission(): String {
        try {
            // Below API 26 no check is made and "未知" is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                return if (notificationManager.areNotificationsEnabled()) "有权限" else "无权限"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "未知"
    }

    private fun getPermStorage(): String {
        return try {
            // Only WRITE_EXTERNAL_STORAGE is checked, and the result feeds the permStorage cache.
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
                "有权限"
            } else {
                "无权限"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        }
    }

    private fun getPermWifi(): String {
        return try {
            // From API 29 fine location is checked, and on older versions coarse location.
            val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
            } else {
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
            }
            if (hasPermission) "有权限" else "无权限"
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        }
    }

    private fun queryAppCount(): String {
        return try {
            // Counts launcher entries rather than packages, so an app with two launcher activities
            // is counted twice.
            val launcherActivities = getLauncherActivities(context)
            launcherActivities.size.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }

    private fun getLauncherActivities(context: Context): List<ResolveInfo> {
        return queryLauncherActivities(context.packageManager)
    }

    private fun queryLauncherActivities(manager: PackageManager): List<ResolveInfo> {
        // The intent matches every activity declared with ACTION_MAIN and CATEGORY_LAUNCHER.
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        return manager.queryIntentActivities(intent, 0)
    }

    private fun queryWifiStatus(): String {
        return try {
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager
            // Reports only whether the Wi‑Fi radio is on, not whether it is connected.
            if (wifiManager.isWifiEnabled) {
                "开启"
            } else {
                "关闭"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "未知"
        }
    }
}

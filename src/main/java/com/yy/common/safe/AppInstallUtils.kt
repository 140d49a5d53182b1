package com.yy.common.safe

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import com.yy.common.safe.bean.YYAppInfoBean
import kotlin.math.abs

/**
 * Process-wide cache of the third-party app scan. The lock guards cachedApps, lastScanTime and
 * cachedIncludesIcon together, so callers never see a half-built list.
 */
object AppInstallUtils {
    private val lock = Any()
    private var cachedApps = mutableListOf<YYAppInfoBean>()
    private var lastScanTime: Long = 0
    private var cachedIncludesIcon = false

    @JvmStatic
    fun getInstalledApps(
        context: Context,
        forceRefresh: Boolean = false,
        includeIcon: Boolean = false
    ): List<YYAppInfoBean> {
        // When the init mode forbids fetching the install list, this returns an empty list and
        // leaves the cache untouched.
        if (!InitModeUtil.instance.shouldFetchInstallList()) {
            SafeLog.log(
                "AppInstallUtil",
                "getInstallAppPackages not canUseNetwork"
            )
            return emptyList()
        }

        // A rescan happens when the cache is empty, a refresh is forced, icons are wanted but the
        // cache has none, or 30 minutes (1,800,000 ms) have passed. abs() also triggers a rescan
        // if the clock moves back by that much. An empty scan result keeps every later call
        // rescanning.
        synchronized(lock) {
            // 同步检查缓存
            if (cachedApps.isEmpty() || forceRefresh || (includeIcon && !cachedIncludesIcon) ||
                abs(System.currentTimeMillis() - lastScanTime) >= 30 * 60 * 1000) {

                val startTime = System.currentTimeMillis()
                SafeLog.log("AppInstallUtil", "getInstallAppPackages start at $startTime")

                cachedApps.clear()
                val packageManager = context.packageManager

                val installedPackages = try {
                    packageManager.getInstalledPackages(0)
                } catch (e: Exception) {
                    SafeLog.log("AppInstallUtil", "getInstalledPackages exception: $e")
                    emptyList()
                }

                for (packageInfo in installedPackages) {
                    // A failing package is logged and skipped, and the rest of the list is still
                    // built.
                    try {
                        // 过滤系统应用
                        if (!isThirdPartyApp(context,packageInfo)) continue
                        val appInfo = buildAppInfo(packageManager, packageInfo, includeIcon)
                        cachedApps.add(appInfo)
                    } catch (e: Exception) {
                        SafeLog.log("AppInstallUtil", "Error processing package ${packageInfo.packageName}: $e")
                    }
                }

                SafeLog.log(
                    "AppInstallUtil",
                    "getInstallAppPackages completed in "
                            + ((System.currentTimeMillis() - startTime) / 1000f) + " seconds"
                )
                lastScanTime = System.currentTimeMillis()
                // A scan without icons marks the cache as icon-less, so a later includeIcon call
                // rescans even within 30 minutes. A scan with icons also serves later calls that
                // don't ask for icons.
                cachedIncludesIcon = includeIcon
            } else {
                SafeLog.log("AppInstallUtil", "getInstallAppPackages returning cached data")
            }
            // A copy is returned, so a later rescan clearing cachedApps does not change lists
            // already handed out.
            return cachedApps.toList()
        }
    }

    /**
     * Keeps only apps that are neither system nor updated-system apps, and drops this app's own
     * package.
     */
    private fun isThirdPartyApp(context: Context, packageInfo: PackageInfo): Boolean {
        val flags = packageInfo.applicationInfo.flags
        return (flags and ApplicationInfo.FLAG_SYSTEM) == 0
                && (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                && (context.packageName != packageInfo.packageName)
    }

    private fun buildAppInfo(
        packageManager: PackageManager,
        packageInfo: PackageInfo,
        includeIcon: Boolean
    ): YYAppInfoBean {
        val appInfoBean = YYAppInfoBean().apply {
            packageName = packageInfo.packageName
            installTime = packageInfo.firstInstallTime
            // longVersionCode exists from API 28 (P). Earlier versions widen the Int versionCode.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
            versionName = packageInfo.versionName
            sourceDir = packageInfo.applicationInfo.sourceDir
        }
        if (includeIcon) {
            // An icon or label failure is logged and leaves that field unset. The bean is still
            // returned.
            try {
                appInfoBean.icon = packageInfo.applicationInfo.loadIcon(packageManager)
            } catch (e: Throwable) {
                SafeLog.log(
                    "AppInstallUtil",
                    "Error loading icon for ${packageInfo.packageName}: ${e.message}"
                )
            }
        }
        // 安全的方式获取应用名称
        try {
            val nameLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo)
            appInfoBean.appName = nameLabel.toString()
        } catch (e: Exception) {
            SafeLog.log(
                "AppInstallUtil",
                "Error loading app name for ${packageInfo.packageName}: ${e.message}"
            )
        }

        return appInfoBean
    }

    /**
     * This is not cached and not gated by shouldFetchInstallList, and system apps with a launcher
     * activity are included. Nothing is caught per item, so any lookup exception reaches the
     * caller. A package with several launcher activities appears once per activity.
     */
    fun getLauncherApps(mcontext: Context): List<YYAppInfoBean> {
        val marrayList: ArrayList<YYAppInfoBean> = ArrayList()
        val packageManager =
            mcontext.packageManager
        val resolveInfos: List<ResolveInfo> =
            queryLauncherActivities(packageManager)
        for (resolveInfo in resolveInfos) {
            val appInfo =
                resolveInfo.activityInfo.applicationInfo
            val packageName =
                resolveInfo.activityInfo.packageName
            val appName =
                appInfo.loadLabel(packageManager).toString()
            val packageInfo =
                packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            // The Int versionCode is used on every API level here.
            val versionCode: Int = packageInfo.versionCode
            val appInstallTime: Long = packageInfo.firstInstallTime
            marrayList.add(YYAppInfoBean().apply {
                this.appName = appName
                this.packageName = packageName
                this.versionName = versionName
                this.versionCode = versionCode.toLong()
                this.installTime = appInstallTime
            })
        }
        return marrayList
    }

    fun queryLauncherActivities(packageManager: PackageManager?): List<ResolveInfo> {
        val intent =
            Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // A null PackageManager yields an empty list.
        return packageManager?.queryIntentActivities(intent, 0) ?: emptyList()
    }
}

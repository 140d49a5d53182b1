package com.yy.common.safe

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import java.text.SimpleDateFormat

//安全控制  用户
class XiaobaiSaveSpUtils {
    /**
     * 0 doubles as "not loaded yet", so a stored 0 is read from SPUtils again on every call.
     */
    private var auditMode: Int = 0
    private var userType: Int = 0

    //  未审核 和 安全版
    fun getAuditMode(): Int {
        // The debug override reports mode 0 without reading or changing the cached value.
        if (DebugFlags.isIgnoreAuditMode()) {
            LogUtils.i("AuditModeAndSecurityModeUtils---","=====忽略小白模式=====不使用小白模式功能=")
            return 0
        }
        if (auditMode == 0) {
            auditMode =
                SPUtils.getInstance().getInt("audit_mode_security_mode", 0)
        }
        return auditMode
    }

    //  未审核 和 安全版
    fun isAuditOrSecurityMode(): Boolean {
        val auditMode = getAuditMode()
        // True only for modes 3, 4 and 5.
        return (auditMode > 2 && auditMode < 6)
    }

    fun getTerritory(): String {
        return SPUtils.getInstance().getString("current_territory", "")
    }

    fun getTerritoryArea(): String {
        return SPUtils.getInstance().getString("current_territory_area", "")
    }

    fun getTerritoryRegion(): String {
        return SPUtils.getInstance().getString("current_territory_region", "")
    }

    fun isReportAppInstall(): Boolean {
        return SPUtils.getInstance().getBoolean("reportAppInstall", false)
    }

    fun isDeviceBlacklist(): Boolean {
        return SPUtils.getInstance().getBoolean("device_blacklist", false)
    }

    fun isSpecialIp(): Boolean {
        return SPUtils.getInstance().getBoolean("whether_specialIp", false)
    }

    fun getBackstageIp(): String {
        return SPUtils.getInstance().getString("whether_backstage_specialIp", "")
    }


    fun setTerritory(defaultValue: String) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setTerritory-----$defaultValue")
        // When DebugFlags.isWhiteList() is on, a fixed territory code is stored and the argument
        // is only logged.
        if (DebugFlags.isWhiteList()) {
            LogUtils.e(
                "AuditModeAndSecurityModeUtils---",
                "-----setTerritory-----本地白名单中130200"
            )
            SPUtils.getInstance().put("current_territory", "130200")
        } else {
            LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setTerritory-----$defaultValue")
            SPUtils.getInstance().put("current_territory", defaultValue)
        }
    }

    fun setTerritoryArea(defaultValue: String) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setTerritory-----$defaultValue")
        SPUtils.getInstance().put("current_territory_area", defaultValue)
    }

    fun setTerritoryRegion(defaultValue: String) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setTerritory-----$defaultValue")
        SPUtils.getInstance().put("current_territory_region", defaultValue)
    }


    fun setReportAppInstall(reportAppInstall: Boolean) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setReportAppInstall-----$reportAppInstall")
        SPUtils.getInstance().put("reportAppInstall", reportAppInstall)
    }

    fun setDeviceBlacklist(isBlack: Boolean) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setIsBlacklist-----$isBlack")
        SPUtils.getInstance().put("device_blacklist", isBlack)
    }

    fun setSpecialIp(specialIp: Boolean) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setSpecialIp-----$specialIp")
        SPUtils.getInstance().put("whether_specialIp", specialIp)
    }

    fun setSpecialWifi(specialWifi: Boolean) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setSpecialWifi-----$specialWifi")
        SPUtils.getInstance().put("whether_specialWifi", specialWifi)
    }

    fun setBackstageIp(defaultValue: String) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----setBackstageIp-----$defaultValue")
        SPUtils.getInstance().put("whether_backstage_specialIp", defaultValue)
    }

    fun setAuditAndSecurityMode(userMode: Int, paramUserType: Int): Boolean {
        LogUtils.e(
            "AuditModeAndSecurityModeUtils---",
            "-----setIsAuditAndSecurity----- userMode = $userMode"
        )
        // The persisted mode is loaded first, so the change check compares against storage rather
        // than the initial 0.
        if (auditMode == 0) {
            auditMode =
                SPUtils.getInstance().getInt("audit_mode_security_mode", 0)
        }
        // The user type is stored once per instance. Later values are ignored while userType is
        // non-zero, and a paramUserType of 0 is written again on each call.
        if (userType == 0) {
            userType = paramUserType
            SPUtils.getInstance().put("mode_user_type", paramUserType)
        }
        // True when userMode differs from the previous mode.
        val isNoChange = (auditMode != userMode)
        auditMode = userMode
        SPUtils.getInstance().put("audit_mode_security_mode", userMode)
        return isNoChange
    }

    //  term_of_protection
    fun setTermOfProtection(defaultValue: String) {
        LogUtils.e("AuditModeAndSecurityModeUtils---", "-----term_of_protection-----$defaultValue")
        SPUtils.getInstance().put("term_of_protection", defaultValue)
    }

    //  term_of_protection
    fun getTermOfProtection(): String {
        // "0" means no protection term is set.
        return SPUtils.getInstance().getString("term_of_protection", "0")
    }

    fun isTermOfProtectionValid(): Boolean {
        val terms = getTermOfProtection()
        if ("0" == terms) {
            return false
        }
        // The term must be "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Other text
        // makes parse throw ParseException. The term stays valid up to and including that instant.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = dateFormat.parse(terms)
        val timeInMillis = date.time

        val currentMillis = System.currentTimeMillis()

        if (currentMillis <= timeInMillis) {
            return true
        }
        return false
    }

    companion object {
        /**
         * Synchronized singleton. instance and getInstance3() return this same object.
         */
        val instanceLazy: XiaobaiSaveSpUtils by
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                XiaobaiSaveSpUtils()
            }

        fun getInstance3(): XiaobaiSaveSpUtils = instanceLazy

        val instance: XiaobaiSaveSpUtils
            get() = instanceLazy
    }
}

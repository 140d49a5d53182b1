/*
 * Caches the app's version code and whether two fixed app packages are installed. Each value is
 * computed through AppUtils on first read and reused after that.
 */
package com.vallaria.android.finalhttp.utils

import com.blankj.utilcode.util.AppUtils

object Util {
    private var sAppVersionCode = 0
    private var installAlipay: Boolean? = null
    private var installTaoBao: Boolean? = null
    val appVersionCode: Int
        get() {
            // A code of 0 or below is never cached, so it is fetched again on each read.
            if (sAppVersionCode > 0) {
                return sAppVersionCode
            }
            sAppVersionCode = AppUtils.getAppVersionCode()
            // Codes over 100000000 lose their last two digits: 123456789 becomes 1234567.
            if (sAppVersionCode > 100000000) {
                sAppVersionCode = sAppVersionCode / 100
            }
            return sAppVersionCode
        }

    val isInstallAlipay: Boolean
        get() {
            // null means not yet checked. Once set, true or false is kept for the life of the
            // process, so later installs or removals are not seen.
            if (installAlipay != null) {
                return installAlipay!!
            }
            installAlipay = AppUtils.isAppInstalled("com.eg.android.AlipayGphone")
            return installAlipay!!
        }

    val isInstallTaoBao: Boolean
        get() {
            if (installTaoBao != null) {
                return installTaoBao!!
            }
            installTaoBao = AppUtils.isAppInstalled("com.taobao.taobao")
            return installTaoBao!!
        }
}

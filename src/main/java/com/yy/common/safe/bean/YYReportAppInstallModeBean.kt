/*
 * Carries a match result plus a mutable timestamp that defaults to 0L.
 */
package com.yy.common.safe.bean

class YYReportAppInstallModeBean(val matchResult: Int, var systemTime: Long = 0L)

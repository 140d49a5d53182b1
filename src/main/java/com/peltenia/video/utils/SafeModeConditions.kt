package com.peltenia.video.utils

import com.yy.common.safe.XiaobaiSaveSpUtils

/**
 * The three audit/security modes (3, 4, 5) that the safe SDK keeps, each with its own platform code.
 */
object SafeModeConditions {
    /**
     * All three compare the same stored mode, so at most one of them is true.
     */
    fun isModeOne(): Boolean = XiaobaiSaveSpUtils.getInstance3().getAuditMode() == 3

    fun isModeTwo(): Boolean = XiaobaiSaveSpUtils.getInstance3().getAuditMode() == 4

    fun isModeThree(): Boolean = XiaobaiSaveSpUtils.getInstance3().getAuditMode() == 5
}

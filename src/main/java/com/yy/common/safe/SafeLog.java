/*
 * Forwards debug-level messages to LogUtils only when the debug.clean.log.enabled property is "1".
 */
package com.yy.common.safe;

import com.blankj.utilcode.util.LogUtils;

public class SafeLog {
    public static void log(String tag, String msg) {
        if (DebugFlags.isLogEnabled()){
            LogUtils.d(tag, msg);
        }
    }
}

/*
 * Device checks for battery level, SIM presence and ADB or USB state, where DebugFlags properties
 * can override the SIM, ADB and USB answers.
 */
package com.yy.common.safe;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    public static int getBatteryLevel(Context context) {
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing to further updates.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // The percentage is level over scale, truncated toward zero: level 57 with scale 100
            // gives 57, and level 1 with scale 3 gives 33.
            float batteryPct = ((float) level / (float) scale) * 100.0f;
            return (int) batteryPct;
        }

        return -1;
    }
    public static boolean hasSimCard(Context context) {
        if (DebugFlags.isIgnoreSim()){
            return true;
        }
        // States other than absent, unknown and ready, and any exception, keep this default, so a
        // SIM is reported unless it is shown absent or unknown.
        boolean result = true;
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            SafeLog.log("hasSimCard simState =", "hasSimCard simState = " + simState);
            switch (simState)
            {
                case TelephonyManager.SIM_STATE_ABSENT:
                    result = false; // 没有SIM卡
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    result = false;
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    result = true;// 有SIM卡
                    break;
            }
        }catch (Exception e){
        }
        return result;
    }

    public static boolean checkAdbEnabled(Context context) {
        // The ignore flag makes ADB look disabled without consulting the settings.
        if (DebugFlags.isIgnoreAdb()){
            return false;
        }
        return isAdbEnabled(context);
    }

    public static boolean isAdbEnabled(Context context) {
        boolean enableAdb = false;
        try {
            enableAdb = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0;
            SafeLog.log("SystemUtil", "enableAdb: " + enableAdb);
        }catch (Throwable e){
            SafeLog.log("SystemUtil", "isAdbEnable"+e);
        }
        return enableAdb;
    }

    // 是否允许USB
    public static boolean isUsbAllowed(Context context) {
        // The answer depends only on the debug.clean.ignore.usb property; unless it is set to "1",
        // USB is reported as not allowed.
        if (!DebugFlags.isIgnoreUsb()) {
            return false;
        }
        return true;
    }
}

/*
 * Reads and writes typed SharedPreferences values, and exposes the VIP login fields as properties
 * backed by the "common_yoyo_vip" file. getPref chooses the typed getter from the runtime type of
 * the default, and putPref chooses the putter from the value's type. A key must therefore be read
 * with a default of the same type it was written with. Each property looks up
 * YoyoVipSDK.getContext() on every access and caches nothing.
 */
package pay

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.zennoro.android.module.vip.YoyoVipSDK

object VipPrefs {
    fun getPref(context: Context?, key: String?, default: Any?, prefName: String?): Any? {
        if (context == null ||
                TextUtils.isEmpty(key)) {
            // A null context or a null or empty key returns null instead of the default.
            return null
        }
        val sp = context.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS)
        // A null default, or one of another type such as Double, yields null without reading the
        // file.
        return when {
            default is String -> sp.getString(key, default as String)
            default is Int -> sp.getInt(key, default)
            default is Boolean -> sp.getBoolean(key, default)
            default is Float -> sp.getFloat(key, default)
            default is Long -> sp.getLong(key, default)
            else -> null
        }
    }

    fun putPref(context: Context, key: String?, value: Any?, prefName: String?) {
        val sp = context.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS)
        val editor = sp.edit()
        // A null value or one of an unsupported type writes nothing, but apply still runs. apply
        // updates memory at once and writes to disk asynchronously.
        when (value) {
            is String -> {
                editor.putString(key, value)
            }
            is Int -> {
                editor.putInt(key, value)
            }
            is Boolean -> {
                editor.putBoolean(key, value)
            }
            is Float -> {
                editor.putFloat(key, value)
            }
            is Long -> {
                editor.putLong(key, value)
            }
        }
        editor.apply()
    }


    /**
     * An unset client id reads as "", which getOrCreateClientId treats as missing.
     */
    var clientId: String
        get() = getPref(YoyoVipSDK.getContext(), "uu_lib_vip_client_id", "", "common_yoyo_vip") as String
        set(value) = putPref(YoyoVipSDK.getContext(), "uu_lib_vip_client_id", value, "common_yoyo_vip")

    /**
     * The -1 default means no login type is recorded; clearLoginState writes the same value back.
     */
    var loginType: Int
        get() = getPref(YoyoVipSDK.getContext(), "uu_lib_vip_login_type", -1, "common_yoyo_vip") as Int
        set(value) = putPref(YoyoVipSDK.getContext(), "uu_lib_vip_login_type", value, "common_yoyo_vip")

    var tokenName: String
        get() = getPref(YoyoVipSDK.getContext(), "uu_vip_user_token_name", "", "common_yoyo_vip") as String
        set(value) = putPref(YoyoVipSDK.getContext(), "uu_vip_user_token_name", value, "common_yoyo_vip")

    var tokenValue: String
        get() = getPref(YoyoVipSDK.getContext(), "uu_vip_user_token_value", "", "common_yoyo_vip") as String
        set(value) = putPref(YoyoVipSDK.getContext(), "uu_vip_user_token_value", value, "common_yoyo_vip")

    var isLoggedIn: Boolean
        get() = getPref(YoyoVipSDK.getContext(), "uu_lib_vip_user_is_login", false, "common_yoyo_vip") as Boolean
        set(value) = putPref(YoyoVipSDK.getContext(), "uu_lib_vip_user_is_login", value, "common_yoyo_vip")


}

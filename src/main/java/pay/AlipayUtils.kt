/*
 * Runs Alipay authorization off the main thread and reports the outcome on the UI thread through
 * AlipayCallback. quickLogin submits authenticate to a cached thread pool. authenticate wraps the
 * raw result map in PayResult and decides between success and failure. When the login succeeds
 * with a non-empty user id, it stores that id in SPUtils under "AlipayUserId". Each attempt ends
 * in one posted notify call, and a null callback makes that outcome silent.
 */
package pay

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.zennoro.android.module.vip.bean.PayResult

internal object AlipayUtils {

    interface AlipayCallback {
        fun onResult(isSuccess: Boolean, payResult: PayResult?)
        fun onFailure(resultStatus: String?, error: String?)
    }

    fun quickLogin(activity: Activity, authInfo: String, callback: AlipayCallback?) {
        ThreadUtils.getCachedPool().submit(Runnable {
            authenticate(activity, authInfo, callback)
        })
    }

    private fun authenticate(activity: Activity, authInfo: String, callback: AlipayCallback?) {
        try {
            // authV2 blocks until the Alipay flow returns, which is why this runs on a pool thread
            // rather than the caller's thread.
            val result = AuthTask(activity).authV2(authInfo, true)
            val authResult = PayResult(result)
            // Both codes must match, so a result with status "9000" but code "202" goes to the
            // failure path.
            if ("200" == authResult.resultCode
                    && "9000" == authResult.resultStatus) {
                LogUtils.d(TAG, "quickLogin payResult = $authResult")
                val authUserId = authResult.userId
                if (!TextUtils.isEmpty(authUserId)) {
                    SPUtils.getInstance().put("AlipayUserId", authUserId)
                }
                ThreadUtils.runOnUiThread(Runnable { notifySuccess(callback, authResult) })
            } else {
                ThreadUtils.runOnUiThread(Runnable { notifyFailure(callback, result, authResult) })
            }
        } catch (e: Exception) {
            ThreadUtils.runOnUiThread(Runnable { notifyError(callback, e) })
        }
    }

    private fun notifySuccess(callback: AlipayCallback?, payResult: PayResult) {
        callback?.onResult(true, payResult)
    }

    /**
     * The message carries resultCode and resultStatus when the raw map is non-null, and "payResult
     * is null" otherwise.
     */
    private fun notifyFailure(callback: AlipayCallback?, result: Map<String?, String?>?, payResult: PayResult) {
        callback?.onFailure(
                if (result != null) payResult.resultStatus else payResult.resultStatus,
                if (result != null) "resultCode = " + payResult.resultCode + ", resultStatus = " + payResult.resultStatus else "payResult is null"
        )
    }

    private fun notifyError(callback: AlipayCallback?, e: Exception) {
        // Any exception from the auth call or from parsing is reported as status "4000" with the
        // exception message.
        callback?.onFailure("4000", "error msg = " + e.message)
    }

    private const val TAG = "AlipayUtils"
}

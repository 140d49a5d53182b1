/*
 * Callbacks from the VIP page to the host app, covering failures, the payment lifecycle, agreement
 * links and exit or VIP-state events; every method has an empty default body, so an implementation
 * that overrides nothing ignores all of them.
 */
package callback;

import android.app.Activity;
import android.content.Context;

import com.zennoro.android.module.vip.bean.PayCallbackParam;

/**
 * What the VIP page (OpenVipActivity) reports to the host app; the host overrides what it needs.
 */
public interface OpenVipListener {

    default void onFailed(int code, String message) {
    }

    default void onPayStart(Context context, PayCallbackParam param) {
    }

    default void onPayFail(Context context, PayCallbackParam param) {
    }

    default void onPaySuccess(Context context, PayCallbackParam param) {
    }

    /**
     * The VIP and renewal agreements come with a url, while the user agreement and privacy policy
     * get only a context, so the host supplies those addresses.
     */
    default void openVipAgreement(Context context, String url) {
    }

    default void openRenewalAgreement(Context context, String url) {
    }

    default void openUserAgreement(Context context) {
    }

    default void openPrivacyPolicy(Context context) {
    }

    default void onExit(Activity activity, boolean isVip) {
    }

    default void onAlreadyVip() {
    }

    default void onVipOpened() {
    }

    default void onSuccessDialogDismiss(Activity activity) {
    }
}

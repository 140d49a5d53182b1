package callback;

/**
 * Result of a login started from the VIP SDK's login dialog, and the dialog's agreement links.
 */
public interface LoginCallback {

    void onLoginSuccess();

    void onFailed(int code, String message);

    /**
     * Only the login result is required; the dialog events below default to doing nothing.
     */
    default void onCancel() {
    }

    default void onDismiss() {
    }

    default void onPrivacyPolicyClick() {
    }

    default void onUserAgreementClick() {
    }
}

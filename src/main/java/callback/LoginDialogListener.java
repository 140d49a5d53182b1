package callback;

/**
 * The buttons and links of the VIP login dialogs (WxLoginDialog, AccountLoginDialog, AccountLoginDialog2).
 */
public interface LoginDialogListener {

    void onWechatLoginClick();

    void onAlipayLoginClick();

    /**
     * Every method is abstract, so each dialog listener must implement all five.
     */
    void onLogin(String account, String password);

    void onPrivacyPolicyClick();

    void onUserAgreementClick();
}

/*
 * On failure, a numeric code and a message describe the error.
 */
package callback;

/**
 * Result of YoyoVipSDK.addPrivilege.
 */
public interface PrivilegeCallback {

    void onSuccess();

    void onFailed(int code, String message);
}

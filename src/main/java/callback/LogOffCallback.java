package callback;

/**
 * Result of the VIP SDK's logout (account log-off) and signOut.
 */
public interface LogOffCallback {

    void onSuccess();

    /**
     * Neither method has a default body, so every implementation must handle failure.
     */
    void onFailed(int code, String message);
}

package callback;

/**
 * Result of the VIP SDK's visitor login (init and visitLogin).
 */
public interface InitListener {

    void onSuccess();

    /**
     * Neither method has a default body, so every implementation must handle failure.
     */
    void onFailed(int code, String message);
}

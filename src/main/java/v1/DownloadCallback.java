package v1;

/**
 * End of a download started with SafeModeConditions: called on the main thread.
 */
public interface DownloadCallback {
    /**
     * Exactly one of the two methods is posted for each start.
     */
    void onDownloadComplete();

    void onError(DownloadError error);
}

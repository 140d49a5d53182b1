/*
 * Carries the failure text, which SafeModeConditions fills from the exception's toString.
 */
package v1;

/**
 * Why a download failed.
 */
public class DownloadError {

    private final String message;

    public DownloadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

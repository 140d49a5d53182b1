// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): ad error.
package com.windmill.sdk;

public class WindMillError {
    private final int errorCode;
    private final String errorMessage;

    public WindMillError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): GDPR consent status.
package com.windmill.sdk;

public enum WindMillConsentStatus {
    UNKNOWN, ACCEPT, DENIED
}

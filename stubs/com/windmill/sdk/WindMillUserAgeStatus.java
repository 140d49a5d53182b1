// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): age-restricted user status.
package com.windmill.sdk;

public enum WindMillUserAgeStatus {
    WindAgeRestrictedStatusUnknown, WindAgeRestrictedStatusYES, WindAgeRestrictedStatusNO
}

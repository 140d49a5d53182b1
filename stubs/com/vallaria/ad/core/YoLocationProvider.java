// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): a location the app may hand to the SDK.
package com.vallaria.ad.core;

public class YoLocationProvider {
    private final double latitude;
    private final double longitude;

    public YoLocationProvider(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

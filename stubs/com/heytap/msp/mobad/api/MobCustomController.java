// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): privacy switches the app overrides.
package com.heytap.msp.mobad.api;

public abstract class MobCustomController {
    public boolean alist() {
        return true;
    }

    public LocationProvider getLocation() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public static class LocationProvider {
        private final double latitude;
        private final double longitude;

        public LocationProvider(double latitude, double longitude) {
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
}

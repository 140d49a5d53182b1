// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): a loaded native ad; its texts and images are empty (the request carries none).
package com.windmill.sdk.natives;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAdData {
    private final String placementId;

    WMNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getCTAText() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public List<String> getImageUrlList() {
        return new ArrayList<>();
    }
}

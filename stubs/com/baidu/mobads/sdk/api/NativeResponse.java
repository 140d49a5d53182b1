// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): a feed ad's data and interaction.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    String getECPMLevel();

    String getTitle();

    String getDesc();

    String getActButtonString();

    boolean isNeedDownloadApp();

    String getAdMaterialType();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBrandName();

    String getIconUrl();

    void registerViewForInteraction(View container, List<View> showViews, List<View> clickViews, AdInteractionListener listener);

    enum MaterialType {
        NORMAL("normal"), VIDEO("video"), HTML("html");

        private final String value;

        MaterialType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }
}

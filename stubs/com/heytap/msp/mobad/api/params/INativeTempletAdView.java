// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): a loaded template ad.
package com.heytap.msp.mobad.api.params;

import android.view.View;

public interface INativeTempletAdView {
    View getAdView();

    void render();

    void destroy();

    int getECPM();

    void setBidECPM(int price);

    void notifyRankWin(int price);

    void notifyRankLoss(int reason, String winnerChannel, int winnerPrice);
}

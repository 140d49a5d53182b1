// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): reward video; load reports success and ready, show reports shown, played, rewarded and closed.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private IRewardVideoAdListener listener;
    private boolean ready;
    private int bidEcpm;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdSuccess();
                listener.onAdSuccess(posId);
                listener.onAdReady(posId);
            }
        });
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        final long start = System.currentTimeMillis();
        // Nothing plays here: all callbacks, onReward included, fire in one posted task, so
        // onVideoPlayClose gets only the post's delay as play time; the SDK reports them as a real
        // video plays.
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow(posId);
            listener.onVideoPlayStart();
            listener.onVideoPlayStart(posId);
            listener.onVideoPlayComplete();
            listener.onVideoPlayFinish(posId);
            listener.onReward();
            listener.onAdClose(posId);
            listener.onVideoPlayClose(System.currentTimeMillis() - start);
        });
    }

    public int getECPM() {
        return bidEcpm;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    public void notifyRankWin(int price) {
    }

    public void notifyRankLoss(int reason, String winnerChannel, int winnerPrice) {
    }

    public void destroyAd() {
        listener = null;
    }
}

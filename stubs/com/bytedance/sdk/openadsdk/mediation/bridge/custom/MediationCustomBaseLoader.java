// Stand-in for the GroMore custom-network bridge of the Pangle/CSJ SDK (com.bytedance.sdk.openadsdk.mediation, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

/** What every custom loader shares: the load result and the bidding type of its slot. */
public abstract class MediationCustomBaseLoader {
    /** 0 = not answered, 1 = loaded, 2 = failed. */
    protected int loadState;
    protected double loadPrice;
    protected int loadErrorCode;
    protected String loadErrorMsg;
    protected int biddingType;
    protected boolean shown;
    protected boolean closed;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    /** 0 normal, 1 client bidding, 2 server bidding. */
    public int getBiddingType() {
        return biddingType;
    }

    public boolean isClientBidding() {
        return biddingType == 1;
    }

    public boolean isServerBidding() {
        return biddingType == 2;
    }

    /**
     * Only records the state here; the real bridge reports the load to the mediation layer.
     */
    public void callLoadSuccess() {
        loadState = 1;
    }

    public void callLoadSuccess(double price) {
        loadState = 1;
        loadPrice = price;
    }

    public void callLoadFail(int code, String message) {
        loadState = 2;
        loadErrorCode = code;
        loadErrorMsg = message;
    }

    public void callAdVideoCache() {
    }

    public int getLoadState() {
        return loadState;
    }

    /** The bid payload of a server-bidding slot; the stand-in's slots carry none. */
    public String getAdm() {
        return null;
    }
}

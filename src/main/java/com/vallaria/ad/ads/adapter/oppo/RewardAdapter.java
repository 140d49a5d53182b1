/*
 * Wraps a rewarded-video ad from a separate ad SDK as a custom reward loader for the mediation
 * framework. load checks the shared init code, reads an optional positionId and builds a
 * RewardVideoAd whose listener passes load, play, click, close and reward events to the
 * framework's call* methods. After an auction, receiveBidResult sends the win or loss to the same
 * ad, and showAd plays it. onDestroy releases the ad.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class RewardAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Set in load and read by the success callback, receiveBidResult, showAd and onDestroy. While
     * it is null, those methods skip the ad.
     */
    private RewardVideoAd mRewardVideoAd;
    /**
     * Only the success callback sets this, and nothing resets it. receiveBidResult reads it to
     * pick the loss reason for unlisted values.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // If the slot or the config is null, no ad is built and the else branch reports a
        // config-empty failure.
        if (serviceConfig != null && adSlot != null) {
            // Loading is refused unless the init code equals the success code. The framework then
            // gets that init code itself as the failure code.
            int initCode = AdapterConfigNew.getsInitCode();
            if (initCode != GmConstant.CODE_SUCCESS) {
                callLoadFail(initCode, "oppo sdk 没有初始化完成");
                XLog.d(AdapterConfigNew.TAG, "Reward 没有初始化完成, initCode = " + initCode);
                return;
            }
            // positionId is 0 when the slot extras or the key are missing. A present value must be
            // a boxed Integer, or the cast throws.
            int positionId = 0;
            if (adSlot.getMediationAdSlot() != null) {
                Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
                if (map != null && map.containsKey("positionId"))
                    positionId = (int) map.get("positionId");
            }
            final String adPlaceId = serviceConfig.getADNNetworkSlotId();
            XLog.d(AdapterConfigNew.TAG, "Reward load adid = " + adPlaceId);
            final int finalPositionId = positionId;
            // The field is assigned only after the constructor returns. A callback that fires
            // earlier sees null, and the success path then reports an ECPM of 0.
            mRewardVideoAd = new RewardVideoAd(context, adPlaceId, new IRewardVideoAdListener() {
                @Override
                public void onAdSuccess() {
                    XLog.d(AdapterConfigNew.TAG, "Reward onAdReady");
                    isAdLoadSuccess = true;
                    // With bidding type 1, the ad's ECPM goes to the framework as the load price.
                    // Any other type reports success with no price.
                    if (isClientBidding()) {
                        callLoadSuccess(mRewardVideoAd != null ? mRewardVideoAd.getECPM() : 0);
                    } else callLoadSuccess();
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    XLog.d(AdapterConfigNew.TAG, "Reward onAdFailed " + msg);
                    // Each failure goes both to the framework and to the report helper, tagged
                    // with the position id, slot id, a network label and an ad-type label.
                    callLoadFail(code, msg);
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "oppo", "激励视频");
                }

                @Override
                public void onAdFailed(String msg) {
                    XLog.d(AdapterConfigNew.TAG, "Reward onAdFailed " + msg);
                    // This overload has no code of its own, so the unknown code is sent on both
                    // paths.
                    callLoadFail(GmConstant.CODE_UNKNOWN, msg);
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_UNKNOWN, msg, "oppo", "激励视频");
                }

                @Override
                public void onLandingPageOpen() {
                    XLog.d(AdapterConfigNew.TAG, "Reward onLandingPageOpen");
                }

                @Override
                public void onLandingPageClose() {
                    XLog.d(AdapterConfigNew.TAG, "Reward onLandingPageClose");
                }

                @Override
                public void onVideoPlayStart() {
                    XLog.d(AdapterConfigNew.TAG, "Reward onAdShow");
                    callRewardVideoAdShow();
                }

                @Override
                public void onVideoPlayComplete() {
                    XLog.d(AdapterConfigNew.TAG, "Reward onVideoCached");
                    callRewardVideoComplete();
                }

                @Override
                public void onVideoPlayError(String msg) {
                    XLog.d(AdapterConfigNew.TAG, "Reward onVideoError " + msg);
                    callRewardVideoError();
                }

                @Override
                public void onVideoPlayClose(long playTime) {
                    XLog.d(AdapterConfigNew.TAG, "Reward onAdClose");
                    callRewardVideoAdClosed();
                }

                @Override
                public void onReward(Object... objects) {
                    XLog.d(AdapterConfigNew.TAG, "Reward onRewardVerify");
                    // Every reward is passed on as verified, with an empty name, an amount of 1
                    // and no custom data. The SDK's arguments are ignored.
                    MediationRewardItem mediationRewardItem = new MediationRewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return true;
                        }

                        @Override
                        public String getRewardName() {
                            return "";
                        }

                        @Override
                        public float getAmount() {
                            return 1;
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            return null;
                        }
                    };
                    callRewardVideoRewardVerify(mediationRewardItem);
                }

                @Override
                public void onAdClick(long timeStamp) {
                    XLog.d(AdapterConfigNew.TAG, "Reward onAdClick");
                    callRewardVideoAdClick();
                }
            });

            // Loading uses default parameters. The result comes back through onAdSuccess or either
            // onAdFailed overload.
            RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().build();
            mRewardVideoAd.loadAd(rewardVideoAdParams);
        } else {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG, "Reward 配置为空");
        }
    }

    @Override
    public void onDestroy() {
        // After the parent's cleanup, the ad is destroyed and cleared, so later bid results and
        // show calls do nothing.
        super.onDestroy();

        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
            mRewardVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);

        XLog.d(AdapterConfigNew.TAG, "Interstitial receiveBidResult win = " + win
                + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);

        if (mRewardVideoAd != null) {
            if (win) {
                mRewardVideoAd.notifyRankWin(0);
                // The rank-win call always passes 0. The winning price is truncated to an int, so
                // 12.9 becomes 12.
                mRewardVideoAd.setBidECPM((int) winnerPrice);
            } else {
                // Reasons 1 and 2 pass through unchanged. Any other value becomes 3 if the ad
                // never loaded, or 4 if it did, so 7 after a load sends 4.
                int reason = 4;
                switch (loseReason) {
                    case 1:
                        reason = 1;
                        break;
                    case 2:
                        reason = 2;
                        break;
                    default: {
                        if (!isAdLoadSuccess) reason = 3;
                        break;
                    }
                }
                mRewardVideoAd.notifyRankLoss(reason, "other", (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (mRewardVideoAd != null) {
            XLog.d(AdapterConfigNew.TAG, "Reward showAd activity = " + activity);
            // The given activity is only logged; the stored ad plays itself without it.
            mRewardVideoAd.showAd();
        }
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}

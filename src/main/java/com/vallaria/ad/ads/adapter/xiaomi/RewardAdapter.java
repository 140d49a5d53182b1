/*
 * Connects a rewarded-video ad from the ad network to the mediation layer's reward loader. load
 * checks config and SDK init, records the position and slot ids, and starts a RewardVideoAd load
 * whose callbacks report success, with a price under client bidding, or failure. showAd then plays
 * the ad and relays presentation, click, close, completion, skip, failure and reward events.
 * receiveBidResult passes the auction outcome to the ad, onDestroy recycles it, and each of these
 * does nothing while mRewardVideoAd is null.
 */
package com.vallaria.ad.ads.adapter.xiaomi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.base.BaseAd;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class RewardAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Created on each load and set to null by onDestroy.
     */
    private RewardVideoAd mRewardVideoAd;
    /**
     * Used in failure reports from both the load and show callbacks; it stays 0 unless the slot's
     * extras carry "positionId".
     */
    private int mPositionId;
    private String mAdPlaceId;

    /**
     * Reads the bid price from the ad's media extra map. It returns 0 when the ad or map is
     * missing or empty, or when reading "price" throws because the key is absent or the value is
     * not a Long.
     */
    private long getPrice() {
        if (mRewardVideoAd != null) {
            try {
                Map<String, Object> mediaExtraInfo = mRewardVideoAd.getMediaExtraInfo();
                if (mediaExtraInfo != null && !mediaExtraInfo.isEmpty()) {
                    long price = (long) mediaExtraInfo.get("price");
                    XLog.d(AdapterConfig.TAG, "Reward price = " + price);
                    return price;
                }
            } catch (Exception e) {
                XLog.d(AdapterConfig.TAG, "Reward price Exception = " + e);
            }
        }
        return 0;
    }


    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Each guard fails the load and returns before an ad is created; no Activity is needed to
        // load a reward ad.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Reward 配置为空");
            return;
        }

        // A non-success init code is passed on unchanged as the failure code.
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "小米sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Reward 没有初始化完成, initCode = " + initCode);
            return;
        }

        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null && map.containsKey("positionId")) {
                mPositionId = (int) map.get("positionId");
            }
        }

        mAdPlaceId = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "Reward load adid = " + mAdPlaceId);

        // A new ad replaces the previous reference; results come back asynchronously through the
        // listener.
        mRewardVideoAd = new RewardVideoAd();
        mRewardVideoAd.loadAd(mAdPlaceId, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                XLog.d(AdapterConfig.TAG, "Reward onAdReady");
                // With client bidding on, a "price" of 300 gives callLoadSuccess(300); otherwise
                // success carries no price.
                if (isClientBidding()) {
                    callLoadSuccess(getPrice());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMessage) {
                XLog.d(AdapterConfig.TAG, "Reward onAdFailed " + errorMessage);
                callLoadFail(errorCode, errorMessage);
                GmReportUtils.adFailed(mPositionId , mAdPlaceId , errorCode , errorMessage, "xiaomi", "激励视频");
            }

            @Override
            public void onAdRequestSuccess() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mRewardVideoAd != null) {
            // This ad is released with recycle, and the field is then cleared so later calls
            // become no-ops.
            mRewardVideoAd.recycle();
            mRewardVideoAd = null;
        }
    }

    //如果是竞价类型广告
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int lossReason, Map<String, Object> map) {
        super.receiveBidResult(win, winnerPrice, lossReason, map);
        XLog.d(AdapterConfig.TAG, "Reward receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + lossReason);
        // A win passes winnerPrice truncated to long, so 8.6 becomes 8. A loss maps lossReason 1
        // to the lower-limit-price reason, 2 to timeout and every other value to the other reason.
        if (mRewardVideoAd != null) {
            if (win) {
                mRewardVideoAd.win((long) winnerPrice);
            } else {
                //竞价失败上报
                // BaseAd.LossReason 广告填写的价格不满足要求
                if (lossReason == 1) {
                    mRewardVideoAd.loss(BaseAd.LossReason.TYPE_LOWER_LIMIT_PRICE);
                } else if(lossReason == 2) {
                    mRewardVideoAd.loss(BaseAd.LossReason.TYPE_TIME_OUT);
                } else {
                    mRewardVideoAd.loss(BaseAd.LossReason.TYPE_OTHER);
                }
            }
        }
    }

    /**
     * True only for bidding type 1; it decides whether load success reports a price.
     */
    public boolean isClientBidding() {
        // 1 表示客户端竞价类型
        return getBiddingType() == 1;
    }

    @Override
    public void showAd(Activity activity) {
        // Unlike the interstitial, the show starts immediately on the calling thread, and it is
        // skipped when no ad is loaded.
        if (mRewardVideoAd != null) {
            XLog.d(AdapterConfig.TAG, "Reward showAd activity = " + activity);
            mRewardVideoAd.showAd(activity, new RewardVideoAd.RewardVideoInteractionListener() {
                @Override
                public void onPicAdEnd() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoComplete() {
                    XLog.d(AdapterConfig.TAG, "Reward onVideoCached");
                    // The end of playback is relayed as the video-complete event.
                    callRewardVideoComplete();
                }


                @Override
                public void onVideoPause() {

                }

                @Override
                public void onAdPresent() {
                    XLog.d(AdapterConfig.TAG, "Reward onAdShow");
                    callRewardVideoAdShow();
                }

                @Override
                public void onAdClick() {
                    XLog.d(AdapterConfig.TAG, "Reward onAdClick");
                    callRewardVideoAdClick();
                }

                @Override
                public void onAdDismissed() {
                    XLog.d(AdapterConfig.TAG, "Reward onAdClose");
                    callRewardVideoAdClosed();
                }

                @Override
                public void onAdFailed(String s) {
                    XLog.d(AdapterConfig.TAG, "Reward onVideoError " + s);
                    // This failure carries only a message, so the report uses CODE_UNKNOWN as its
                    // code.
                    callRewardVideoError();
                    GmReportUtils.adFailed(mPositionId , mAdPlaceId , GmConstant.CODE_UNKNOWN , s, "xiaomi", "激励视频");
                }

                @Override
                public void onReward() {
                    XLog.d(AdapterConfig.TAG, "Reward onRewardVerify");
                    // Every reward grant is reported as verified, with amount 0, an empty reward
                    // name and no custom data.
                    MediationRewardItem rewardItem = new MediationRewardItem() {
                        @Override
                        public float getAmount() {
                            return 0;
                        }

                        @Override
                        public String getRewardName() {
                            return "";
                        }

                        @Override
                        public boolean rewardVerify() {
                            return true;
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            return null;
                        }
                    };
                    callRewardVideoRewardVerify(rewardItem);
                }

                @Override
                public void onVideoSkip() {
                    XLog.d(AdapterConfig.TAG, "Reward onVideoSkip");
                    // A skip is passed straight to the mediation layer's skipped-video event.
                    callRewardVideoSkippedVideo();
                }
            });
        }
    }
}

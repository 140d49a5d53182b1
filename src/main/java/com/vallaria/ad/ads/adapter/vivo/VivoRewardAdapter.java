/*
 * Loads and shows a vivo rewarded video for the mediation layer. load runs the config and SDK-init
 * checks, then creates the vivo ad with two listeners before starting the request. The ad listener
 * relays the load result, show, click, close and reward events to the mediation callbacks. The
 * media listener relays caching, completion and video errors. showAd does nothing until load has
 * created the ad. receiveBidResult sends win or loss notices back to vivo. The ad object and a
 * load-success flag are the state these paths share.
 */
package com.vallaria.ad.ads.adapter.vivo;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.elvetor.ad.utils.XLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class VivoRewardAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Created in load and cleared in onDestroy; showAd and receiveBidResult do nothing while it is
     * null.
     */
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /**
     * Set in onAdReady and never reset; it decides whether a bid loss is sent as code 3.
     */
    private boolean isAdLoadSuccess = false;

    /**
     * 加载激励视频广告
     */
    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        if (mediationCustomServiceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(VivoAdapterConfig.TAG, "Reward 配置为空");
            return;
        }

        // The SDK must have reported CODE_SUCCESS; otherwise that init code is passed on as the
        // load failure code.
        int initCode = VivoAdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "vivo sdk没有初始化完成");
            XLog.d(VivoAdapterConfig.TAG, "Reward 没有初始化完成, initCode = " + initCode);
            return;
        }

        // positionId defaults to 0 and is used only in failure reports. The extra must hold an
        // Integer, or the unboxing cast throws.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")) {
                positionId = (int) extraObject.get("positionId");
            }
        }

        String adid = mediationCustomServiceConfig.getADNNetworkSlotId();
        XLog.d(VivoAdapterConfig.TAG, "Reward load adid = " + adid);

        // Only the slot id is set, and the plain Context is passed to vivo without an Activity
        // check.
        AdParams.Builder builder = new AdParams.Builder(adid);

        final int finalPositionId = positionId;
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(context, builder.build(), new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdReady() {
                XLog.d(VivoAdapterConfig.TAG, "Reward onAdReady");
                isAdLoadSuccess = true;
                // Client bidding reports the vivo price along with success; if the ad object is
                // null, the price is 0.
                if (isClientBidding()) {
                    double price = vivoRewardVideoAd != null ? vivoRewardVideoAd.getPrice() : 0;
                    callLoadSuccess(price);//广告数据加载成功回调
                } else {
                    callLoadSuccess();//广告数据加载成功回调
                }

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.d(VivoAdapterConfig.TAG, "Reward onAdFailed " + vivoAdError);
                // Failures notify mediation and are reported to GmReportUtils; a null error
                // becomes CODE_UNKNOWN with a fixed message.
                if (vivoAdError != null) {
                    callLoadFail(vivoAdError.getCode(), vivoAdError.getMsg());//广告数据加载失败回调
                    GmReportUtils.adFailed(finalPositionId, adid, vivoAdError.getCode(), vivoAdError.getMsg(), "vivo", "激励视频");
                } else {
                    callLoadFail(GmConstant.CODE_UNKNOWN, "未知");//广告数据加载失败回调
                    GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_UNKNOWN, "未知", "vivo", "激励视频");
                }

            }

            @Override
            public void onAdShow() {
                XLog.d(VivoAdapterConfig.TAG, "Reward onAdShow");
                callRewardVideoAdShow();
            }

            @Override
            public void onAdClose() {
                XLog.d(VivoAdapterConfig.TAG, "Reward onAdClose");
                // The closed callback is posted to the UI thread with a 500 ms delay instead of
                // being sent at once, so mediation learns of the close half a second after vivo
                // reports it.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XLog.d(VivoAdapterConfig.TAG, "Reward onAdClose run");
                        callRewardVideoAdClosed();
                    }
                }, 500);
            }

            @Override
            public void onAdClick() {
                XLog.d(VivoAdapterConfig.TAG, "Reward onAdClick");
                callRewardVideoAdClick();
            }

            @Override
            public void onRewardVerify() {
                XLog.d(VivoAdapterConfig.TAG, "Reward onRewardVerify");
                // The reward is always reported as verified, with amount 0, an empty name and null
                // custom data.
                MediationRewardItem rewardItem = new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }
                };
                callRewardVideoRewardVerify(rewardItem);
            }
        });

        // Of the video events, only caching, completion and errors are forwarded; start, pause and
        // play are ignored.
        vivoRewardVideoAd.setMediaListener(new MediaListener() {

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoCached() {
                XLog.d(VivoAdapterConfig.TAG, "Reward onVideoCached");
                callAdVideoCache();
            }

            @Override
            public void onVideoCompletion() {
                XLog.d(VivoAdapterConfig.TAG, "Reward onVideoCompletion");
                callRewardVideoComplete();
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                XLog.d(VivoAdapterConfig.TAG, "Reward onVideoError " + vivoAdError);
                // The vivo error details are only logged; callRewardVideoError passes none of them
                // on.
                callRewardVideoError();
            }
        });
        vivoRewardVideoAd.loadAd();
    }

    @Override
    public void showAd(Activity activity) {
        // Without a prior load, the call does nothing and reports nothing to mediation.
        if (vivoRewardVideoAd != null) {
            XLog.d(VivoAdapterConfig.TAG, "Reward showAd activity = " + activity);
            vivoRewardVideoAd.showAd(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vivoRewardVideoAd != null) {
            // Only the reference is dropped; after this, showAd and bid results do nothing.
            vivoRewardVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraInfo);
        XLog.d(VivoAdapterConfig.TAG, "Reward receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (vivoRewardVideoAd != null) {
            if (win) {
                // winnerPrice is truncated to int, so 8.9 is sent as 8.
                vivoRewardVideoAd.sendWinNotification((int) winnerPrice);
            } else {
                // map the bidding loss reason to a vivo loss code
                int code = 10001;
                // loseReason 1 sends 1 and 2 sends 2. Other reasons send 10001 if onAdReady ran,
                // or 3 if the ad was created but never became ready.
                switch (loseReason) {
                    case 1:
                        code = 1;
                        break;

                    case 2:
                        code = 2;
                        break;

                    default:
                        if (!isAdLoadSuccess) {
                            code  = 3;
                        }
                        break;
                }
                vivoRewardVideoAd.sendLossNotification(code, (int) winnerPrice, 10, "");
            }
        }
    }

    /**
     * True when the mediation bidding type is 1; only then does onAdReady pass the vivo price with
     * the success callback.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}

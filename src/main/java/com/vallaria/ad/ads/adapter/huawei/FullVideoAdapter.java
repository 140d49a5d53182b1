/*
 * Loads and shows a Huawei interstitial ad as a custom full-screen video source for the mediation
 * framework. load refuses to run until AdapterConfig reports a successful init. It then builds an
 * InterstitialAd whose listener forwards click, close, show and failure events to the framework
 * callbacks. Under client bidding the ad's BiddingInfo is kept, so its price goes into
 * callLoadSuccess and receiveBidResult can later send the win or loss notice through
 * AdapterConfig. onDestroy drops the ad and the bidding data.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.BiddingParam;
import com.huawei.hms.ads.InterstitialAd;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class FullVideoAdapter extends MediationCustomFullVideoLoader {
   /**
    * Held between load and showAd; showAd does nothing while it is null, for example after
    * onDestroy.
    */
   private InterstitialAd interstitialAd;
   /**
    * Captured once per load, either right after loadAd or in onAdLoaded, and read by
    * receiveBidResult.
    */
   private BiddingInfo biddingInfo;

   @Override
   public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
      if (serviceConfig != null && adSlot != null) {
         // Loading needs a finished, successful init; any other code, such as CODE_BRAND_ERROR on
         // non-Huawei devices, is passed on as the failure code.
         int getsInitCode = AdapterConfig.getsInitCode();
         if (getsInitCode != GmConstant.CODE_SUCCESS) {
            this.callLoadFail(getsInitCode, "华为 sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "FullVideo 没有初始化完成, initCode = " + getsInitCode);
            return;
         }

         // positionId stays 0 unless the mediation slot's extra map has a "positionId" entry,
         // which is read as an Integer; it is used only in failure reports.
         int positionId = 0;
         if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")) {
               positionId = (Integer) extraObject.get("positionId");
            }
         }

         int finalPositionId = positionId;
         String adPlaceId = serviceConfig.getADNNetworkSlotId();
         XLog.d(AdapterConfig.TAG, "FullVideo load adid = " + adPlaceId);
         interstitialAd = new InterstitialAd(context);
         interstitialAd.setAdId(adPlaceId);
         // A one-element array lets the anonymous listener change it; it makes callFullVideoAdShow
         // fire once even if both onAdImpression and onAdOpened arrive.
         boolean[] isAdShow = new boolean[]{false};
         interstitialAd.setAdListener(new AdListener() {
            public void onAdClicked() {
               XLog.d(AdapterConfig.TAG, "FullVideo onAdClick");
               FullVideoAdapter.this.callFullVideoAdClick();
            }

            public void onAdClosed() {
               XLog.d(AdapterConfig.TAG, "FullVideo onAdClose");
               FullVideoAdapter.this.callFullVideoAdClosed();
            }

            public void onAdFailed(int errorCode) {
               XLog.d(AdapterConfig.TAG, "FullVideo onAdFailed errorCode is " + errorCode);
               FullVideoAdapter.this.callLoadFail(errorCode, "errorCode is " + errorCode);
               // The failure also goes to GmReportUtils, together with the position, the slot id
               // and the network and ad-type labels.
               GmReportUtils.adFailed(finalPositionId, adPlaceId, errorCode, "errorCode is " + errorCode, "huawei", "插屏");
            }

            public void onAdImpression() {
               XLog.d(AdapterConfig.TAG, "FullVideo onAdShow");
               if (!isAdShow[0]) {
                  isAdShow[0] = true;
                  FullVideoAdapter.this.callFullVideoAdShow();
               }

            }

            public void onAdLoaded() {
               XLog.d(AdapterConfig.TAG, "FullVideo onAdLoaded");
               // The price from BiddingInfo is multiplied by 100 before callLoadSuccess, so 12.5
               // becomes 1250. With no bidding info or no price, success is reported without a
               // price.
               if (FullVideoAdapter.this.isClientBidding()) {
                  if (biddingInfo == null) {
                     if (interstitialAd != null && interstitialAd.isLoaded()) {
                        biddingInfo = interstitialAd.getBiddingInfo();
                     } else {
                        XLog.d(AdapterConfig.TAG, "FullVideo not isLoaded");
                     }
                  }

                  XLog.d(AdapterConfig.TAG, "FullVideo biddingInfo = " + biddingInfo);
                  if (biddingInfo != null) {
                     Float price = biddingInfo.getPrice();
                     XLog.d(AdapterConfig.TAG, "FullVideo Price = " + price);
                     if (price != null) {
                        FullVideoAdapter.this.callLoadSuccess(biddingInfo.getPrice().floatValue() * 100.0F);
                     } else {
                        FullVideoAdapter.this.callLoadSuccess();
                     }
                  } else {
                     FullVideoAdapter.this.callLoadSuccess();
                  }
               } else {
                  XLog.d(AdapterConfig.TAG, "FullVideo not isClientBidding");
                  FullVideoAdapter.this.callLoadSuccess();
               }

            }

            public void onAdOpened() {
               XLog.d(AdapterConfig.TAG, "FullVideo onAdOpened");
               if (!isAdShow[0]) {
                  isAdShow[0] = true;
                  FullVideoAdapter.this.callFullVideoAdShow();
               }

            }

            public void onAdLeave() {
               XLog.d(AdapterConfig.TAG, "FullVideo onAdLeave");
            }
         });
         AdParam.Builder builder = new AdParam.Builder();
         // Registers a BiddingParam for this slot id so that the loaded ad carries BiddingInfo for
         // client bidding.
         builder.addBiddingParamMap(adPlaceId, new BiddingParam());
         builder.setTMax(1000);

         interstitialAd.loadAd(builder.build());
         // Covers an ad that is already loaded when loadAd returns; otherwise biddingInfo is
         // filled later in onAdLoaded.
         if (biddingInfo == null) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
               biddingInfo = interstitialAd.getBiddingInfo();
            } else {
               XLog.d(AdapterConfig.TAG, "FullVideo not isLoaded2");
            }
         }
      } else {
         // A null serviceConfig or adSlot fails at once with CODE_CONFIG_EMPTY.
         this.callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
         XLog.d(AdapterConfig.TAG, "FullVideo 配置为空");
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (interstitialAd != null) {
         interstitialAd = null;
      }

      // With biddingInfo cleared, a receiveBidResult after destroy sends no notice, because
      // AdapterConfig skips null info.
      biddingInfo = null;
   }

   @Override
   public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraInfo) {
      super.receiveBidResult(win, winnerPrice, loseReason, extraInfo);
      XLog.d(AdapterConfig.TAG, "FullVideo receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
      // Hands the stored info to AdapterConfig, which fills in and sends the Huawei notice URL.
      AdapterConfig.receiveBidResult(biddingInfo, win, winnerPrice, loseReason);
   }

   @Override
   public void showAd(Activity activity) {
      if (interstitialAd != null) {
         XLog.d(AdapterConfig.TAG, "FullVideo showAd activity = " + activity);
         interstitialAd.show(activity);
      }

   }

   /**
    * Bidding type 1 counts as client bidding; only then is the price read from BiddingInfo.
    */
   public boolean isClientBidding() {
      return this.getBiddingType() == 1;
   }
}

/*
 * Subclass of ToutiaoAd that adds no behaviour: each of its five constructors passes its arguments
 * unchanged to the matching super constructor.
 */
package com.vallaria.ad.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elvetor.ad.main.IAdClick;
import com.elvetor.ad.toutiao.ToutiaoAd;

public class GmYyAd extends ToutiaoAd {
   /**
    * Takes only a code id and an ad type, with no SDK ad object already loaded.
    */
   public GmYyAd(Context context, String mCodeId, int mAdType) {
      super(context, mCodeId, mAdType);
   }

   /**
    * The feed and splash constructors also pass an IAdClick through to ToutiaoAd; the other three
    * take none.
    */
   public GmYyAd(Context context, TTFeedAd feedAd, String mCodeId, int mAdType, IAdClick adClick) {
      super(context, feedAd, mCodeId, mAdType, adClick);
   }

   public GmYyAd(Context context, TTFullScreenVideoAd fullScreenVideoAd, String mCodeId, int slotType) {
      super(context, fullScreenVideoAd, mCodeId, slotType);
   }

   public GmYyAd(Context context, TTRewardVideoAd videoAd, String mCodeId, int slotType) {
      super(context, videoAd, mCodeId, slotType);
   }

   public GmYyAd(Context context, CSJSplashAd adSplash, String mCodeId, int slotType, IAdClick splashClick) {
      super(context, adSplash, mCodeId, slotType, splashClick);
   }
}

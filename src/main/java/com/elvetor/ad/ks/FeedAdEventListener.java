/*
 * Forwards the click and show events of one feed ad to the loader's AdListListener and to the ad's
 * KsAdWrapper. The loader is the FeedLoadListener that created this object, and both receivers get
 * its shared SdkInfo.
 */
package com.elvetor.ad.ks;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.elvetor.ad.main.IAdClick;

class FeedAdEventListener implements  IAdClick{
  final KsAdWrapper wrapper;
  final KsFeedAd feedAd;
  final FeedLoadListener loadListener;
    FeedAdEventListener(FeedLoadListener loadListener, KsAdWrapper fsAdWrapper, KsFeedAd ksFeedAd) {
        this.loadListener = loadListener;
         this.wrapper = fsAdWrapper;
         this.feedAd = ksFeedAd;
    }
    @Override
    public void onAdClick(View view) {
        if(loadListener.listener!=null){
            loadListener.listener.onAdClick(loadListener.sdkInfo);
        }
        if(wrapper!=null) {
            wrapper.setAdClick(loadListener.sdkInfo);
        }
    }
    @Override
    public void onAdShow() {
        // This ad's ECPM is written into the shared SdkInfo before either receiver is called. Both
        // then see the value of the ad actually shown, not the one the load loop left behind.
        if(feedAd!=null) {
            loadListener.sdkInfo.setECPM(String.valueOf(feedAd.getECPM()));
        }
        if(loadListener.listener!=null){
            loadListener.listener.onAdShow(loadListener.sdkInfo);
        }

        if(wrapper!=null) {
            wrapper.setAdShow(loadListener.sdkInfo);
        }
    }

}

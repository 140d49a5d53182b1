/*
 * Starts an AdLoader request for a placement and sends the results to a new YpLoadListener. The
 * placement id string is parsed into the numbers the loader needs. destroy releases currentRequest
 * and previousRequest when they are set, and prints any exception instead of throwing it.
 */
package com.elvetor.ad.yp;

import android.content.Context;

import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.utils.XLog;

import app.nativead.AdLoader;

public class YpNativeAdLoader extends DefaultAdFactory {

    private final int sdkId = 6;
    private AdLoader currentRequest;
    private AdLoader previousRequest;
    public YpNativeAdLoader(Context c) {
        super(c);
    }

    @Override
    public void destroy() {
        try {
            if (currentRequest != null) {
                currentRequest.destroy();
            }

            if (previousRequest != null) {
                previousRequest.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSdkVersion() {
        return "1.0";
    }

    @Override
    public String getSource() {
        return AdSdkManager.getAdSourceName(sdkId);
    }

    @Override
    public void loadNativeAd(RequestAdInfo requestAdInfo, AdListListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String mAdPlaceId = sdkInfo.getAdPlaceId();
        // The position is used only in the log line.
        int mCount = requestAdInfo.getPosition();
        long localRequestId = sdkInfo.getRequestId();
        XLog.e("LogUtil", "start yy ad yp position = " + mCount + ", adPlaceId = " + mAdPlaceId);
        // The placement id is split on underscores. The first part becomes the first loader
        // number, and the optional second part becomes the second, defaulting to 10001. Example:
        // "123_456" gives 123 and 456, while "123" gives 123 and 10001. A non-numeric part makes
        // Integer.valueOf throw NumberFormatException.
        String[] mAdPlaceIdArray = mAdPlaceId.split("_");
        AdLoader mAdLoader = new AdLoader(context,Integer.valueOf(mAdPlaceIdArray[0]),(mAdPlaceIdArray.length > 1) ?Integer.valueOf(mAdPlaceIdArray[1]): 10001,localRequestId);
        // Only the newest loader is kept in currentRequest for destroy.
        currentRequest = mAdLoader;
        // The listener is attached before loadAds, so callbacks from the load have somewhere to
        // go.
        mAdLoader.setYyNativeListener(new YpLoadListener(this, localRequestId, mAdPlaceId, listener, sdkInfo));
        //广告加载
        mAdLoader.loadAds();
    }
}

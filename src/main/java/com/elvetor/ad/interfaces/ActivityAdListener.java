/*
 * Adds start and prepare events to the base ad callbacks, plus a way to supply the host Activity.
 */
package com.elvetor.ad.interfaces;

import android.app.Activity;

import com.elvetor.ad.bean.SdkInfo;

public interface ActivityAdListener extends BaseAdListener {
    void onAdStart(SdkInfo sdkInfo);

    void onAdPrepare(SdkInfo sdkInfo);

    Activity getActivity();
}

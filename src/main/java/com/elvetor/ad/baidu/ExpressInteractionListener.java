/*
 * Relays exposure and click events of one express ad to the AdListListener held by its
 * ExpressLoadListener, passing that loader's SdkInfo. On exposure it first copies this response's
 * ECPM level into that SdkInfo, which all ads from the same load share, so the last ad shown sets
 * the value. Exposure failure, union click and status changes are ignored.
 */
package com.elvetor.ad.baidu;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;

class ExpressInteractionListener implements NativeResponse.AdInteractionListener {
    final ExpressLoadListener owner;
    final ExpressResponse response;

    ExpressInteractionListener(ExpressLoadListener owner, ExpressResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onAdClick() {
        if (owner.listener != null) {
            owner.listener.onAdClick(owner.sdkInfo);
        }
    }

    @Override
    public void onADExposed() {
        if (response != null) {
            owner.sdkInfo.setECPMLevel(response.getECPMLevel());
        }
        if (owner.listener != null) {
            owner.listener.onAdShow(owner.sdkInfo);
        }
    }

    @Override
    public void onADExposureFailed(int i) {
    }

    @Override
    public void onAdUnionClick() {
    }

    @Override
    public void onADStatusChanged() {
    }
}

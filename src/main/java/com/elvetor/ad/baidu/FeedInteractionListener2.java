/*
 * Relays exposure and click events of one feed ad to the AdListListener of its FeedLoadListener2,
 * with that loader's SdkInfo. On exposure, the response's ECPM level is first copied into that
 * shared SdkInfo. Exposure failure, union click and status changes are ignored.
 */
package com.elvetor.ad.baidu;

import com.baidu.mobads.sdk.api.NativeResponse;

class FeedInteractionListener2 implements NativeResponse.AdInteractionListener {
    final FeedLoadListener2 owner;
    final NativeResponse response;

    FeedInteractionListener2(FeedLoadListener2 owner, NativeResponse response) {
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

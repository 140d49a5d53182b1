/*
 * Holds one request's AdFactory, SdkInfo, listener and request time, fixed at construction, and on
 * run() passes all four unchanged to AdFactory.dispatchInteractionTimeout.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.YyAdListener;

public final class RequestTask implements Runnable {
    public final AdFactory handler;
    public final SdkInfo info;
    public final YyAdListener callback;
    /**
     * Taken as given by the constructor and forwarded as is; run() reads no clock itself.
     */
    public final long requestTime;

    public RequestTask(AdFactory handler, SdkInfo info, YyAdListener callback, long requestTime) {
        this.handler = handler;
        this.info = info;
        this.callback = callback;
        this.requestTime = requestTime;
    }

    @Override
    public final void run() {
        AdFactory.dispatchInteractionTimeout(handler, info, callback, requestTime);
    }
}

// Stand-in for the MSA OAID SDK's MdidSdkHelper (not served by Maven Central; native), written from this app's callers.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IdSupplier;

/**
 * Asks the device for its OAID. This stand-in has no device-ID service to ask, so it reports
 * "not supported" with no supplier through the listener and returns the SDK's
 * device-not-supported code, 1008612.
 */
public final class MdidSdkHelper {

    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    /** Called with whether the device supports OAID and, when it does, the ID supplier. */
    public interface IIdentifierListener {
        void OnSupport(boolean isSupport, IdSupplier supplier);
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

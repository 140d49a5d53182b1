package com.vallaria.ad.ads;

/**
 * Outcome of a network SDK's initialisation.
 */
public interface ISdkInitListener {
    void onSuccess();

    /**
     * msg is free text; branch on the call itself, not on its wording.
     */
    void onFailed(String msg);
}

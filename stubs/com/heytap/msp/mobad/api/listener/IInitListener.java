// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): init callback.
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String error);
}

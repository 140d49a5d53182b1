// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): init/start callback.
package com.vallaria.ad.core;

public interface YMStartCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}

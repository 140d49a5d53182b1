// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): load callbacks.
package com.vallaria.ad.core.scene;

import java.util.List;

public interface FeedLoadListener {
    void onLoaded(List<FeedAd> ads);

    void onFail(int code, String msg);
}

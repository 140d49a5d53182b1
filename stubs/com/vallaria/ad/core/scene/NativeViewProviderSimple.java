// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): views the app hands over when it registers a native ad.
package com.vallaria.ad.core.scene;

import android.view.View;

import java.util.List;

public interface NativeViewProviderSimple {
    List<View> getClickViewList();

    List<View> getCreativeViewList();
}

// Stand-in for the vivo ads SDK (com.vivo.mobilead): init callback.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.model.VAdError;

public interface VInitCallback {
    void onSuccess();

    void onFailure(VAdError error);
}

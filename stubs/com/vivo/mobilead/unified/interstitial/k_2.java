// Stand-in for the vivo ads SDK (com.vivo.mobilead): internal picture-interstitial holder (obfuscated name kept; VivoActivityUtils reads its field H by reflection).
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

public class k_2 extends a_2 {
    a_2 H;

    k_2(Activity activity) {
        super(activity);
        this.H = new a_2(activity);
    }
}

// Stand-in for the vivo ads SDK (com.vivo.mobilead): internal interstitial holder (obfuscated name kept; VivoActivityUtils sets its activity field z by reflection).
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

public class a_2 {
    Activity z;

    a_2(Activity activity) {
        this.z = activity;
    }
}

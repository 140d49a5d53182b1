// Stand-in for a network helper of the Alipay SDK (not served by Maven Central), written from this
// app's callers: the active network's info.
package com.alipay.sdk.m.z;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class b_2 {

    public static NetworkInfo a(Object unused, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

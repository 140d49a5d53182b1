// Stand-in for the MSA OAID SDK's JLibrary (not served by Maven Central; native), written from this app's callers.
package com.bun.miitmdid.core;

import android.content.Context;

/** Loads the SDK's native part in the real SDK; there is none here, so it does nothing. */
public final class JLibrary {

    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}

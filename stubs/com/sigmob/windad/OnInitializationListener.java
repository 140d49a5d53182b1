// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): init callback (the app overrides nothing).
package com.sigmob.windad;

public interface OnInitializationListener {
    default void onInitializationSuccess() {
    }

    default void onInitializationFail(String error) {
    }
}

// Stand-in for ByteDance AppLog's IOaidObserver (not served by Maven Central), written from this app's callers.
package com.bytedance.applog;

/** Told the device's OAID once it is known; an empty {@link Oaid#id} means none is available. */
public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    final class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}

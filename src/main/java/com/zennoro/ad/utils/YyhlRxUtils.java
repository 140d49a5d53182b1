package com.zennoro.ad.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Timers of the ad views, delivered on the main thread.
 */
public class YyhlRxUtils {

    /** One tick after the given number of seconds. */
    public static Observable<Long> delay(long seconds) {
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Ticks 0..count, one every period units, the first at once. */
    public static Observable<Long> countDown(int period, int count, TimeUnit unit) {
        // count + 1 ticks: count 5 with a period of 1 s gives 0..5, the last at 5 s. The long cast
        // keeps count + 1 from overflowing an int.
        return Observable.intervalRange(0, (long) count + 1, 0, period, unit)
                .observeOn(AndroidSchedulers.mainThread());
    }
}

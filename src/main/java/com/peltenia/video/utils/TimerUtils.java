/*
 * Builds RxJava timers that run on the schedulers applied by SchedulerTransformer.
 */
package com.peltenia.video.utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class TimerUtils {
    /**
     * 倒计时：每隔period发射一次剩余次数，从countdownTimes递减到0
     */
    public static Observable<Long> countdown(
            long period, final long countdownTimes, TimeUnit unit) {
        return Observable.interval(period, unit)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // interval emits 0, 1, 2 and so on, one period apart, starting after the
                        // first period. With countdownTimes of 3 this yields 3, 2, 1, 0, and then
                        // take(4) completes the stream.
                        return countdownTimes - aLong.intValue();
                    }
                }).take(countdownTimes + 1) //take从0计数，所以需要加一
                .compose(SchedulerTransformer.applySchedulers());
    }

    public static Observable<Long> delay(long time) {
        // Emits one value after the given number of milliseconds and then completes.
        return Observable.timer(time, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformer.applySchedulers());
    }
}

package com.peltenia.video.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an Observable's work on the IO scheduler and delivers its results on the main thread.
 */
public class SchedulerTransformer {
    /**
     * Apply with compose(); a new transformer is built on each call.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // If the chain already has a subscribeOn nearer the source, that one decides where the
        // work runs.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

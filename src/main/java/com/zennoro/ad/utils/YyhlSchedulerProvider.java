/*
 * Supplies RxJava 2 schedulers. A static transformer moves subscription work to the io pool and
 * delivers results on the Android main thread. A lazily created singleton exposes the computation,
 * io and main-thread schedulers as instance methods.
 */
package com.zennoro.ad.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class YyhlSchedulerProvider {

    @Nullable
    private static YyhlSchedulerProvider INSTANCE;

    private YyhlSchedulerProvider() {}

    /**
     * Used through compose(...), so upstream work runs on the io pool and onNext and onError reach
     * subscribers on the main thread.
     */
    public  static @NonNull
    <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized YyhlSchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new YyhlSchedulerProvider();
        }
        return INSTANCE;
    }

    public @NonNull
    Scheduler computation() {
        return Schedulers.computation();
    }

    public  @NonNull
    Scheduler io() {
        return Schedulers.io();
    }

    public  @NonNull
    Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}

package com.elvetor.ad.utils;

import android.content.Context;

/**
 * A presenter with its context and the view it answers.
 */
public class BasePresenter<V> {
    protected Context mContext;
    /**
     * The view is held as given for the presenter's lifetime.
     */
    protected V mView;

    public BasePresenter(Context context, V view) {
        this.mContext = context;
        this.mView = view;
    }
}

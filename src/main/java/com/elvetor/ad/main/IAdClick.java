package com.elvetor.ad.main;

import android.view.View;

/**
 * Click and exposure of a rendered ad, as its network reports them.
 */
public interface IAdClick {
    void onAdClick(View view);

    void onAdShow();
}

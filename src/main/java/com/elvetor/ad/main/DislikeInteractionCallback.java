package com.elvetor.ad.main;

/**
 * The user's answer in an ad's dislike dialog.
 */
public interface DislikeInteractionCallback {
    void onShow();

    void onSelected(int position, String value, boolean enforce);

    void onCancel();
}

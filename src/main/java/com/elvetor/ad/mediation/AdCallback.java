/*
 * Receives the single final outcome: the best result, or a failure code and message.
 */
package com.elvetor.ad.mediation;

/**
 * 最终回调接口
 */
public interface AdCallback {
    void onSuccess(AdResult result);
    void onFailure(int code, String msg);
}

/*
 * Per-source answer to one load call, with its result or error.
 */
package com.elvetor.ad.mediation;

import com.elvetor.ad.bean.AdConfigBean;

public interface AdRequestListener {
    void onSuccess(AdConfigBean cfg, AdResult result);
    void onFailed(AdConfigBean cfg, String msg);
}

/*
 * Starts loading one source, which answers later through the listener.
 */
package com.elvetor.ad.mediation;

import com.elvetor.ad.bean.AdConfigBean;

/**
 * load 接口
 */
public interface AdRequester {
    void load(AdConfigBean cfg, int layerId, int id, AdRequestListener finished);
}

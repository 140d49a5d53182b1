package com.peltenia.video.commonfunction.attribution;

import java.io.Serializable;

/**
 * resp_data of AdAttributionResp (the ad attribution result); nothing reads its fields.
 */
public class AdAttributionResultBean implements Serializable {
}

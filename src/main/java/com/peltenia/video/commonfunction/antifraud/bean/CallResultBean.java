package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;

/**
 * resp_data of CallResultResp; nothing reads its fields.
 */
public class CallResultBean implements Serializable {
}

package com.peltenia.video.commonfunction.attribution;

import java.io.Serializable;

/**
 * resp_data of AdReportResp (the attribution host's answer to an ad report); nothing reads its fields.
 */
public class AdReportBean implements Serializable {
}

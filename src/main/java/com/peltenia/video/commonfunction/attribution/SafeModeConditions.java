package com.peltenia.video.commonfunction.attribution;

import strings.StringResolver;

/**
 * Readable name of an SDK ad type (SdkInfo.getAdType()) for the attribution report line.
 */
public class SafeModeConditions {

    public static String formatAdType(int adType) {
        switch (adType) {
            case 1:
                return StringResolver.resolve("", "");
            case 2:
                return StringResolver.resolve("", "");
            case 3:
                return StringResolver.resolve("", "");
            case 4:
                return StringResolver.resolve("", "");
            case 5:
                return StringResolver.resolve("", "");
            case 6:
                return StringResolver.resolve("", "");
            default:
                return "";
        }
    }
}

// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): media of a native ad (the stand-in ads carry no image or video).
package com.huawei.hms.ads.nativead;

public class MediaContent {
}

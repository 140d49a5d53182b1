// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): per-slot bidding parameters of a request.
package com.huawei.hms.ads;

public class BiddingParam {
}

// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.nativ;

/** Video events of a bound media view; the stand-in plays no video. */
public interface NativeADMediaListener {
}

// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api, not served by Maven Central), written from this app's callers.
package com.kwad.sdk.api;

/** How a video ad is played; the stand-in plays none. */
public class KsVideoPlayConfig {
}

// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): privacy controller (the app overrides nothing).
package com.windmill.sdk;

public abstract class WMCustomController {
}

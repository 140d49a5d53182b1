// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): privacy controller (the app overrides nothing).
package com.sigmob.windad;

public abstract class WindCustomController {
}

// Stand-in for the TopOn / AnyThink SDK (com.anythink): privacy controller TopOn passes to its Kuaishou adapter.
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public abstract class KSATCustomController {
    public KsCustomController getKsCustomeController() {
        return null;
    }
}

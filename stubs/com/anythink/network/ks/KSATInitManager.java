// Stand-in for the TopOn / AnyThink SDK (com.anythink): TopOn's Kuaishou adapter set-up.
package com.anythink.network.ks;

public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();
    private KSATCustomController customController;

    public static KSATInitManager getInstance() {
        return INSTANCE;
    }

    public void setKSATCustomController(KSATCustomController controller) {
        this.customController = controller;
    }
}

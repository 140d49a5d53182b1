// Stand-in for the TopOn / AnyThink SDK (com.anythink): TopOn's Baidu adapter set-up.
package com.anythink.network.baidu;

public class BaiduATInitManager {
    private static final BaiduATInitManager INSTANCE = new BaiduATInitManager();
    private BaiduATCustomController customController;

    public static BaiduATInitManager getInstance() {
        return INSTANCE;
    }

    public void setBaiduATCustomController(BaiduATCustomController controller) {
        this.customController = controller;
    }
}

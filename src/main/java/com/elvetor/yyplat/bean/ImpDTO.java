package com.elvetor.yyplat.bean;

import java.util.List;

/**
 * What a yy_plat ad request asks for: ad type, placement, number of ads and the installed packages
 * of the ad apps.
 */
public class ImpDTO {

    private int type;
    private int placementId;
    private int count;
    private List<String> installedPkgs;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show in this
     * object.
     */
    public ImpDTO(int type, int placementId, int count, List<String> installedPkgs) {
        this.type = type;
        this.placementId = placementId;
        this.count = count;
        this.installedPkgs = installedPkgs;
    }
}

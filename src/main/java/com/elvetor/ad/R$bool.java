/*
 * Holds four inlined integer IDs for boolean resources, with type byte 0x05 and entries 0x000a
 * through 0x000d.
 */
package com.elvetor.ad;

/** 布尔资源 R 常量 */
public final class R$bool {

    private R$bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f05000a;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f05000b;
    public static final int config_materialPreferenceIconSpaceReserved = 0x7f05000c;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f05000d;
}

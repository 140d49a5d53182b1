/*
 * Holds identifiers for style and theme resources as int constants. Callers pass them wherever a
 * theme or style resource is expected, such as an activity or dialog theme.
 */
package com.peltenia.video;

public final class R$style {
    /**
     * Values rise with alphabetical order among the capitalised names and then continue with the
     * lower-case ones, but they are not contiguous.
     */
    public static final int BaseDialog = 2131951847;
    public static final int CaigeSplashTheme = 2131951851;
    public static final int CaigeSplashTheme2 = 2131951852;
    public static final int FullscreenTheme = 2131951888;
    public static final int SettingsSwitch = 2131951991;
    public static final int Theme_YoYoVideo = 2131952192;
    public static final int TranslucentActivity = 2131952244;
    public static final int TransparentActivityTheme = 2131952246;
    public static final int WeChatTheme = 2131952249;
    public static final int Widget = 2131952250;
    public static final int noAnimation = 2131952493;
    public static final int select_bottom_text = 2131952498;
    public static final int unselect_bottom_text = 2131952525;

    private R$style() {
    }
}

package com.peltenia.video;

/** Define anim resource <br> Auto-generated resource definitions. */
public final class R$anim {

    /**
     * Private so the class is never instantiated; it only holds static resource IDs. Being
     * compile-time constants, these values are copied into any class that reads them, so those
     * classes must be recompiled whenever the IDs are regenerated.
     */
    private R$anim() {}

    /** Auto-generated resource value of com.peltenia.video:anim/anim_marquee_in. */
    public static final int anim_marquee_in = 0x7f01000c;

    /** Auto-generated resource value of com.peltenia.video:anim/anim_marquee_out. */
    public static final int anim_marquee_out = 0x7f01000d;

    /** Auto-generated resource value of com.peltenia.video:anim/rotate_loading. */
    public static final int rotate_loading = 0x7f010062;
}

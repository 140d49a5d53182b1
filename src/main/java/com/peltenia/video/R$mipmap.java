/*
 * Holds four mipmap image resource identifiers as int constants. The private constructor blocks
 * instances, so access is static only.
 */
package com.peltenia.video;

public final class R$mipmap {
    public static final int ic_launcher = 2131623944;
    public static final int ic_reward_video_loading = 2131623947;
    public static final int ic_reward_video_loading2 = 2131623948;
    public static final int ic_reward_video_play = 2131623949;

    private R$mipmap() {
    }
}

package com.peltenia.video.utils

/**
 * Where the user was when the home key took the app to the background (reported on return).
 */
enum class HomePress {
    /**
     * Order and spelling fix ordinal() and name(); change them only together with whatever reads
     * them.
     */
    splash,
    login_dialog,
    permission_dialog
}

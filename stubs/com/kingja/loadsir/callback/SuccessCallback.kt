// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir, not on Maven Central), written from this app's callers.
package com.kingja.loadsir.callback

/** The "loaded" state: the target's own content, so no layout of its own. */
class SuccessCallback : Callback() {
    override fun onCreateView(): Int = 0
}

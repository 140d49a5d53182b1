// Stand-in for LoadSir's Callback (com.kingja.loadsir, not on Maven Central), written from this app's callers.
package com.kingja.loadsir.callback

/** A load state (loading, empty, error...) whose view is the layout returned by onCreateView. */
abstract class Callback {
    protected abstract fun onCreateView(): Int
}

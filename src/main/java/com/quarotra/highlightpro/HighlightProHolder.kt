/*
 * Offers a static reset hook whose body is empty, so calling it changes nothing.
 */
package com.quarotra.highlightpro

class HighlightProHolder {
    companion object {

        @JvmStatic
        fun reset(holder: HighlightProHolder?) {
        }
    }
}

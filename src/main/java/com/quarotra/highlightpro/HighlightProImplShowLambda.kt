/*
 * Wraps a holder in a zero-argument callback that passes it to HighlightProHolder.reset when
 * invoked.
 */
package com.quarotra.highlightpro

import kotlin.jvm.internal.Lambda

internal class HighlightProImplShowLambda(private val holder: HighlightProHolder?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = HighlightProHolder.reset(holder)
}

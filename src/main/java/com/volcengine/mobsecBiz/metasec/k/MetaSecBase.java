/*
 * Extends MatrixBase with init, start, stop and release methods whose bodies are all empty, so
 * calling any of them has no effect.
 */
package com.volcengine.mobsecBiz.metasec.k;

import com.volcengine.mobsecBiz.matrix.MatrixBase;

public class MetaSecBase extends MatrixBase {
    private static final void release() {
    }

    protected MetaSecBase() {
    }

    public static final void init() {
    }

    public strictfp void stop() {
    }

    public static final void start() {
    }
}

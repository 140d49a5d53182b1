package com.elvetor.yyplat.sdk;

/**
 * Marks that the yy_plat ad source is in the build (looked up by name before it is initialised).
 */
public final class YYSdk {
    /**
     * Private constructor, so no code outside this class can create one.
     */
    private YYSdk() {
    }
}

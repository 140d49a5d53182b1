/*
 * Holds two XML resource identifiers as int constants; the class is not instantiable.
 */
package com.peltenia.video;

public final class R$xml {
    public static final int file_paths = 2132082691;
    public static final int network_security_config = 2132082695;

    private R$xml() {
    }
}

/*
 * Holds the int identifier of a single XML resource, for use by field name.
 */
package com.blankj.utilcode;

public final class R$xml {
        private R$xml() {}

        public static final int util_code_provider_paths = 2132082703;
    }

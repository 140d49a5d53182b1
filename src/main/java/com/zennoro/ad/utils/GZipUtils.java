/*
 * Turns Base64 text of gzip bytes back into a UTF-8 string.
 */
package com.zennoro.ad.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks the compressed ad payload: Base64 text of gzip bytes.
 */
public class GZipUtils {

    public static String uncompressToString(String str) throws IOException {
        // Null or empty input returns null rather than throwing.
        if (str == null || str.isEmpty()) {
            return null;
        }
        // Bad Base64 throws IllegalArgumentException here, and data that is not gzip throws
        // IOException from the stream below.
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 only at the end of the stream, so the loop also keeps going after a
            // zero-byte read.
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

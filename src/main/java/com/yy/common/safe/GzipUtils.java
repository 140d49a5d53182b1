/*
 * Decompresses gzip data to bytes or a string, passing the input through unchanged when it does
 * not look like gzip. decompress tries gunzip and hands any thrown exception to recoverRawData,
 * which either returns the raw input or rethrows. The two string entry points wrap this and turn
 * every failure into null.
 */
package com.yy.common.safe;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtils {
    /**
     * ISO-8859-1 maps each char from 0 to 255 onto exactly one byte, so binary data held in a
     * String converts back to its bytes unchanged.
     */
    static String charsetName = "ISO-8859-1";

    private static byte[] recoverRawData(Exception e, byte[] byData) throws Exception {
        try {
            if (e instanceof IOException) {
                String msg = e.getMessage();
                // Only an IOException whose message mentions "unknown format", with non-empty
                // input, is treated as uncompressed data. Every other failure is rethrown to the
                // caller.
                if (msg != null && msg.contains("unknown format") && byData != null && byData.length > 0) {
                    return byData;
                }
            }
        } catch (Exception e2) {
        }
        throw e;
    }

    public static String decompressString(String str) {
        try {
            return decompressToString(str.getBytes(charsetName));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decompressToString(byte[] bytes) {
        try {
            byte[] byRet = decompress(bytes);
            if (byRet != null) {
                // Decoded with the platform default charset, unlike the ISO-8859-1 used on the way
                // in.
                return new String(byRet);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decompress(byte[] byData) throws Exception {
        try {
            return gunzip(byData);
        } catch (Exception e) {
            return recoverRawData(e, byData);
        }
    }

    private static byte[] gunzip(byte[] byData) throws Exception {
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream bais = null;
        GZIPInputStream gsin = null;
        byte[] buf = new byte[1024];

        try {
            baos = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(byData);
            // The GZIPInputStream constructor reads the header, so a header error is thrown out of
            // gunzip to decompress. Errors in the read loop below are caught and yield null
            // instead.
            gsin = new GZIPInputStream(bais);

            int readNum;
            try {
                while((readNum = gsin.read(buf)) > 0) {
                    baos.write(buf, 0, readNum);
                }

                return baos.toByteArray();
            } catch (Exception e) {
                System.err.println("Error during GZIP decompression: " + e.getMessage());
                e.printStackTrace();
                return null;
            }
        } finally {
            closeQuietly(gsin);
            closeQuietly(bais);
            closeQuietly(baos);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {
            }
        }

    }
}

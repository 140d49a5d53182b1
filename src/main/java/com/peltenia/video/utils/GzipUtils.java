/*
 * Gunzips byte arrays or strings. decompressString encodes with charsetName and hands the bytes to
 * decompressToString, and both of these return null on any error. decompress falls back to
 * returning the input unchanged for certain IOExceptions.
 */
package com.peltenia.video.utils;

import strings.StringResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtils {

    static String charsetName = StringResolver.resolve("", "");

    private static byte[] handleGzipError(Exception e, byte[] source) throws Exception {
        try {
            // The input is returned only for an IOException whose message contains a given text,
            // and only when the input is non-empty. Every other error, including one raised by
            // these checks, rethrows the original exception.
            if (e instanceof IOException && e.getMessage() != null && e.getMessage().contains(StringResolver.resolve("", "")) && source != null && source.length > 0) {
                return source;
            }
        } catch (Exception inner) {
        }
        throw e;
    }

    public static String decompressString(String papa) {
        try {
            return decompressToString(papa.getBytes(charsetName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * * 解压数据
     */
    public static String decompressToString(byte[] data) {
        try {
            byte[] source = decompress(data);
            if (source != null) {
                // Decodes with the platform default charset, not charsetName.
                return new String(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * * 解压数据
     */
    public static byte[] decompress(byte[] data) throws Exception {
        try {
            return gunzip(data);
        } catch (Exception e) {
            return handleGzipError(e, data);
        }
    }

    private static byte[] gunzip(byte[] data) throws Exception {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        GZIPInputStream gis = null;

        try {
            // 解压缩
            bais = new ByteArrayInputStream(data);
            gis = new GZIPInputStream(bais);

            // 读取数据并写到ByteArrayOutputStream
            baos = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int offset;
            // Reads up to 1024 bytes per pass and stops when read returns -1 at end of stream.
            while ((offset = gis.read(buff)) > 0) {
                baos.write(buff, 0, offset);
            }
            return baos.toByteArray();
        } finally {
            // Closes the gzip stream before the byte streams. Close errors are ignored, so they
            // cannot replace the result or the original exception.
            closeQuietly(gis);
            closeQuietly(bais);
            closeQuietly(baos);
        }
    }

    /**
     * * 关闭Closeable，忽略异常
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
            }
        }
    }
}

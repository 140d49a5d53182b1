// Stand-in for VasDolly's ChannelReaderUtil (not served by Maven Central), written from this app's callers.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the channel name that VasDolly writes into the installed APK's signing block (entry id
 * 0x881155ff). Returns null when the APK has no such entry or cannot be read, e.g. in a JVM test.
 */
public final class ChannelReaderUtil {

    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    private ChannelReaderUtil() {
    }

    /**
     * Only the signing-block entry is read here, unlike VasDolly, which falls back to a channel
     * kept in the zip comment.
     */
    public static String getChannel(Context context) {
        try {
            return readChannel(context.getApplicationInfo().sourceDir);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String readChannel(String apkPath) throws IOException {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            long centralDirOffset = findCentralDirectoryOffset(apk);
            if (centralDirOffset < 24) {
                return null;
            }
            // The signing block ends right before the central directory: ... size (8) magic (16).
            ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))
                    || blockSize < 24 || blockSize > centralDirOffset - 8) {
                return null;
            }
            // Pairs of (uint64 length, uint32 id, value) between the leading size and the footer.
            ByteBuffer pairs = read(apk, centralDirOffset - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    return new String(value, StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    /** Finds the end-of-central-directory record (after up to 64 KiB of comment) and reads its offset field. */
    private static long findCentralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long fileSize = apk.length();
        if (fileSize < 22) {
            return -1;
        }
        int tail = (int) Math.min(fileSize, 22 + 0xffff);
        ByteBuffer buf = read(apk, fileSize - tail, tail);
        for (int i = tail - 22; i >= 0; i--) {
            if (buf.getInt(i) == 0x06054b50 && (buf.getShort(i + 20) & 0xffff) == tail - 22 - i) {
                return buf.getInt(i + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

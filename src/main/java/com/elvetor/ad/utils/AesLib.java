package com.elvetor.ad.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5) with URL-safe Base64 text, for the ad-config request key and answer.
 * The int picks the key; the keys are hidden, so each is the empty text zero-padded to 16 bytes.
 */
public class AesLib {
    private static final String[] KEYS = {"", "", "", "", ""};

    /**
     * The index is clamped: 7 picks the last key, -1 the first. The key text's UTF-8 bytes are cut
     * or zero-padded to exactly 16, giving AES-128.
     */
    private static SecretKeySpec key(int index) {
        byte[] raw = new byte[16];
        byte[] text = KEYS[Math.max(0, Math.min(index, KEYS.length - 1))].getBytes(StandardCharsets.UTF_8);
        System.arraycopy(text, 0, raw, 0, Math.min(text.length, raw.length));
        return new SecretKeySpec(raw, "AES");
    }

    /** Encrypts text; the answer is URL-safe Base64 without line breaks. */
    public static String e(String text, int keyIndex) {
        // A new Cipher each call, as one Cipher must not be shared across threads. PKCS5 pads to
        // whole 16-byte blocks: 20 bytes become 32, which is 44 Base64 characters; exactly 16 also
        // become 32.
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(keyIndex));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // URL_SAFE uses - and _ in place of + and /; the '=' padding is kept.
            return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            XLog.e("AesLib", "e " + e);
            // Failure gives "", unlike d, which gives null.
            return "";
        }
    }

    /** Decrypts URL-safe Base64 cipher text; null when it cannot be read. */
    public static String d(String data, int keyIndex) {
        // A null or malformed Base64 input, or text that fails to decrypt or unpad, lands in the
        // catch and gives null.
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(keyIndex));
            byte[] out = cipher.doFinal(Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            XLog.e("AesLib", "d " + e);
            return null;
        }
    }
}

/*
 * Hex formatting and AES encryption of a string with a built-in key.
 */
package com.android.pkg.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具
 */
public final class CryptoUtils {

    /**
     * 转十六进制
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X gives two uppercase digits per byte; negative bytes are formatted unsigned, so
            // -1 becomes FF.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * AES加密
     */
    public static byte[] aesEncrypt(String xmlData) {
        try {
            String key = "REPLACE_WITH_KEY";
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
            // A bare "AES" transformation uses the provider's default mode and padding. Key and
            // data bytes use the platform charset. init throws unless the key is 16, 24 or 32
            // bytes, and any exception yields null.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.doFinal(xmlData.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}

/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, carrying ciphertext as
 * uppercase hex. encode and decode hex-encode the caller's passphrase, use the UTF-8 bytes of that
 * hex text as the raw key, and build a fresh Cipher for each call. The private byte-array encrypt
 * and genKey instead share a KeyGenerator and Cipher that init creates once, guarded by isInited.
 * createLinkString separately joins a map into a sorted key=value string.
 */
package com.vallaria.common.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object Aes {

    private val TAG = "AES"

    const val algorithmStr = "AES/ECB/PKCS5Padding"

    /*
     * 加密用的Key
     */
    const val keyBytes = "AES_KEY_PLACEHOLDER"  // 密钥

    const val keyBytesData = "AES_DATA_KEY_PLACEHOLDER"  // 数据密钥

    private var keyGen: KeyGenerator? = null

    /**
     * Created once by init and reused; each byte-array encrypt call re-inits it with its own key
     * before doFinal.
     */
    private var cipher: Cipher? = null

    var isInited = false

    /**
     * 解码
     *
     * @param str 加密内容
     * @param dataKey 密钥
     */
    private fun decrypt(str: ByteArray?, dataKey: String): ByteArray? {
        // Stays null if any listed crypto exception occurs, e.g. when cp.init rejects a key that
        // is not 16, 24 or 32 bytes long.
        var b: ByteArray? = null
        try {
            val key = getKey(dataKey)
            val k = SecretKeySpec(key, "AES")
            val cp = Cipher.getInstance(algorithmStr)
            cp.init(Cipher.DECRYPT_MODE, k)
            b = cp.doFinal(str)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        return b
    }

    /**
     * 编码
     */
    private fun encrypt(byteS: ByteArray, byteKey: ByteArray): ByteArray? {
        if (!isInited) {
            init()
        }
        val key = SecretKeySpec(byteKey, "AES")
        try {
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }

        try {
            return cipher!!.doFinal(byteS)
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        return null
    }

    private fun genKey(): ByteArray {
        if (!isInited) {
            init()
        }
        val key = keyGen!!.generateKey()
        return key.encoded
    }

    private fun init() {
        try {
            keyGen = KeyGenerator.getInstance("AES")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // 128 bits, so genKey returns 16-byte keys.
        keyGen!!.init(128)

        try {
            cipher = Cipher.getInstance(algorithmStr)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }

        // Set only after both objects are requested, so later calls skip init.
        isInited = true
    }

    /**
     * 按键排序后拼接为 key=value&key=value 形式
     */

    fun createLinkString(params: Map<String, Any>): String {
        val keys = ArrayList<String>()
        for (key in params.keys) {
            keys.add(key)
        }

        // Natural String order makes the result independent of map iteration order, e.g. {b=2,
        // a=1} gives "a=1&b=2".
        Collections.sort(keys)

        val prestr = StringBuilder()

        for (i in keys.indices) {
            val key = keys[i]
            val value = params[key].toString()
            prestr.append(key).append("=").append(params[key])
            prestr.append("&")
        }
        // Drops the trailing '&'; an empty map leaves the builder empty, and deleteCharAt(-1)
        // throws.
        return prestr.deleteCharAt(prestr.length - 1).toString()
    }

    fun decode(content: String, aesKey: String): String {
        // Must derive the key exactly as encode does, or doFinal fails on the padding.
        val key = parseByte2HexStr(aesKey.toByteArray())
        return try {
            // Any failure, including a null from decrypt reaching !! or malformed hex, yields an
            // empty string.
            String(decrypt(parseHexStr2Byte(content), key)!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    fun encode(content: String, aesKey: String): String {
        // The hex text itself is the key: an 8-character ASCII passphrase gives 16 hex characters,
        // so 16 key bytes and AES-128; a 16-character one gives 32 bytes and AES-256.
        val key = parseByte2HexStr(aesKey.toByteArray())
        // A null from encrypt makes parseByte2HexStr throw at buf!!.
        return parseByte2HexStr(encrypt(content, key))
    }

    /**
     * 字节数组转16进制
     */
    fun parseByte2HexStr(buf: ByteArray?): String {
        val sb = StringBuffer()
        for (i in buf!!.indices) {
            // Masking with 0xFF maps a negative byte into 0..255, e.g. -1 becomes "ff"; 10 becomes
            // "a" and is padded to "0A".
            var hex = Integer.toHexString(buf[i].toInt() and 0xFF)
            if (hex.length == 1) {
                hex = '0' + hex
            }
            sb.append(hex.uppercase(Locale.ROOT))
        }
        return sb.toString()
    }

    fun parseHexStr2Byte(hexStr: String): ByteArray? {
        // An odd length ignores the last character; a non-hex character makes parseInt throw
        // NumberFormatException.
        if (hexStr.length < 1)
            return null
        val result = ByteArray(hexStr.length / 2)
        for (i in 0 until hexStr.length / 2) {
            val high = Integer.parseInt(
                hexStr.substring(i * 2, i * 2 + 1), 16
            )
            val low = Integer.parseInt(
                hexStr.substring(i * 2 + 1, i * 2 + 2), 16
            )
            val highDec = high * 16
            // E.g. "7F" gives 7*16+15=127; "FF" gives 255, which toByte wraps to -1.
            result[i] = (highDec + low).toByte()
        }
        return result
    }

    /**
     * 编码
     */
    private fun encrypt(byteS: String, key: String): ByteArray? {
        var result: ByteArray? = null
        try {
            val rawKey = getKey(key)
            val enCodeFormat = SecretKeySpec(rawKey, "AES")
            val cp = Cipher.getInstance(algorithmStr)
            // Taken as UTF-8 so that decode's String(...) restores the same text.
            val byteContent = byteS.toByteArray(Charset.forName("utf-8"))
            cp.init(Cipher.ENCRYPT_MODE, enCodeFormat)
            result = cp.doFinal(byteContent)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }

        return result
    }

    private fun getKey(strKey: String?): ByteArray {
        // A null key falls back to a 24-byte array.
        return strKey?.toByteArray() ?: ByteArray(24)
    }
}

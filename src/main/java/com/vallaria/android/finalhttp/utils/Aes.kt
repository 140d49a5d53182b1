/*
 * AES helpers: hex conversion between bytes and uppercase text, sorted key=value joining of maps,
 * and AES/ECB/PKCS5Padding encryption. encode encrypts UTF-8 text with a key made by hex-encoding
 * the given key string's bytes, and returns uppercase hex. decode reverses this and returns an
 * empty string on failure. The lazily created keyGen and cipher, guarded by isInited, are shared
 * only by the byte-array encrypt overload and genKey. The string-based paths create a fresh Cipher
 * on each call.
 */
package com.vallaria.android.finalhttp.utils

import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object Aes {
    const val keyBytes = "AES_KEY_PLACEHOLDER"
    /**
     * Set at the end of init, so init runs again only if it threw before that point, such as when
     * keyGen stayed null.
     */
    var isInited = false
    private var keyGen: KeyGenerator? = null
    private var cipher: Cipher? = null

    private fun init() {
        try {
            keyGen = KeyGenerator.getInstance("AES")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Sets 128-bit keys, so genKey yields 16 bytes.
        keyGen!!.init(128)
        try {
            cipher = Cipher.getInstance(algorithmStr)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }
        isInited = true
    }

    fun createLinkString(params: Map<String, Any?>): String {

        // 得到参数列表的value key1=value1&key2=value2&key3=value3,按参数名进行“字典序”升序排列
        val keys: MutableList<String> = ArrayList()
        for (key: String in params.keys) {
            keys.add(key)
        }
        // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones.
        Collections.sort(keys)
        val sortedParams = StringBuilder()
        for (i: String in keys) {
            val value = params[i].toString()
            // A null value is appended as the text null.
            sortedParams.append(i).append("=").append(params[i]).append("&")
        }
        // Drops the final &. An empty map makes this deleteCharAt(-1) and throws.
        return sortedParams.deleteCharAt(sortedParams.length - 1).toString()
    }

    const val keyBytesData = "AES_KEY_DATA_PLACEHOLDER"
    private val TAG: Any = "AES"
    const val algorithmStr: String = "AES/ECB/PKCS5Padding"

    fun parseByte2HexStr(buf: ByteArray?): String {
        val sb = StringBuffer()
        for (i: Int in buf!!.indices) {
            // Masking to 0..255 stops sign extension: byte -1 gives ff, then FF. A value under 16,
            // such as 10, gives a and is padded to 0A.
            var hex = Integer.toHexString((buf[i].toInt() and 0xFF))
            if (hex.length == 1) {
                hex = "0" + hex
            }
            sb.append(hex.uppercase())
        }
        return sb.toString()
    }

    fun parseHexStr2Byte(hexStr: String): ByteArray? {
        if (hexStr.length < 1) return null
        // Reads two hex digits per byte, so an odd length silently drops the last digit. For
        // example, 0AFF gives bytes 10 and -1, since 255 wraps in toByte.
        val result = ByteArray(hexStr.length / 2)
        for (i in 0 until hexStr.length / 2) {
            // A non-hex character makes toInt(16) throw NumberFormatException.
            val high: Int = hexStr.substring(i * 2, i * 2 + 1).toInt(16)
            val low: Int = hexStr.substring(i * 2 + 1, i * 2 + 2).toInt(16)
            result[i] = (high * 16 + low).toByte()
        }
        return result
    }

    /**
     * 加密
     * @param content 需要加密的内容
     * @param password 加密密码
     */
    private fun encrypt(content: String, password: String): ByteArray? {
        try {
            // The password's bytes are used directly as the key, so they must be 16, 24 or 32
            // bytes long. Any other length raises InvalidKeyException, which is caught and gives
            // null.
            val secretKey = SecretKeySpec(getKey(password), "AES")
            //创建密码器
            val cipher = Cipher.getInstance(algorithmStr)
            val byteContent = content.toByteArray(charset("utf-8"))
            //初始化为加密模式的密码器
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            //加密
            return cipher.doFinal(byteContent)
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
        return null
    }

    /**
     * 解密
     * @param content 待解密内容
     * @param password 解密密钥
     */
    private fun decrypt(content: ByteArray?, password: String): ByteArray? {
        try {
            val secretKey = SecretKeySpec(getKey(password), "AES")
            //创建密码器
            val cipher = Cipher.getInstance(algorithmStr)
            //初始化为解密模式的密码器
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            //解密
            return cipher.doFinal(content)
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
        return null
    }

    /**
     * A non-null seed gives its UTF-8 bytes; a null seed gives a fresh 24-byte array.
     */
    private fun getKey(seed: String?): ByteArray {
        if (seed != null) {
            val key = seed.toByteArray() //utf-8
            if (key != null) {
                return key
            }
        }
        return ByteArray(24)
    }

    fun encode(content: String, aesKey: String): String {
        // The key actually used is the hex text of aesKey's bytes, which doubles its length: an
        // 8-byte aesKey becomes 16 hex characters, that is, a 16-byte AES key. If encrypt returns
        // null, parseByte2HexStr throws at buf!!.
        return parseByte2HexStr(encrypt(content, parseByte2HexStr(aesKey.toByteArray())))
    }

    fun decode(content: String, aesKey: String): String {
        return try {
            // Any failure, including a null from decrypt or bad hex, is caught and gives an empty
            // string. The bytes are read back as UTF-8.
            String((decrypt(parseHexStr2Byte(content), parseByte2HexStr(aesKey.toByteArray())))!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 加密
     */
    private fun encrypt(`in`: ByteArray, content: ByteArray): ByteArray? {
        // in is the plaintext and content the raw key bytes. The shared cipher is re-initialised
        // with that key on every call.
        if (!isInited) {
            init()
        }
        val rawKey = SecretKeySpec(content, "AES")
        try {
            cipher!!.init(Cipher.ENCRYPT_MODE, rawKey)
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        try {
            return cipher!!.doFinal(`in`)
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns a fresh random key from the shared generator, setting it up first if needed.
     */
    private fun genKey(): ByteArray {
        if (!isInited) {
            init()
        }
        return keyGen!!.generateKey().encoded
    }
}

/*
 * Wraps AES and RSA encryption, Base64 encoding and a few per-call values such as UUIDs and
 * timestamps. Ciphertext from both ciphers is returned as Base64 text through toBase64String. The
 * object keeps no state between calls.
 */
package pay

import android.util.Base64
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import java.util.LinkedHashMap
import java.util.UUID
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object CryptoUtils {

    /**
     * Generate new parameter map
     */
    fun newParamMap(): MutableMap<String, Any?> {
        // LinkedHashMap keeps insertion order, so iterating the map yields parameters in the order
        // they were put; null values are allowed.
        return LinkedHashMap()
    }

    /**
     * Encrypt with AES
     */
    fun encryptAes(data: String, key: SecretKey): String {
        // ECB mode with no IV, and PKCS5 padding rounds up to the next 16-byte block. For example,
        // 20 bytes of UTF-8 input become 32 bytes of ciphertext, which become 44 Base64
        // characters.
        val encrypted = EncryptUtils.encryptAES(
            data.toByteArray(),
            key.encoded,
            "AES/ECB/PKCS5Padding",
            null
        )
        return encrypted.toBase64String()
    }

    /**
     * Encrypt with RSA
     */
    fun encryptRsa(
        data: ByteArray,
        publicKeyBase64: String = "\n        MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr8OqZ9szJ27b7g/v+KYZaQwp74pI6of29oMbl/vHEKEr3Bbxn9wG7hTDVxnCxW5o+mcPBgGleQcoi6+VHPlSiQ6VHjwmNnZzdBqMmjqeawzl0TdY5A3CnvawiP155CBlwjS1A+15Hkw/zfDcPer77AfC9Zrv060nqGcjeZuqYYGBOFiEytcPbRqKCaiKZLZURLidUb4ZUH+a3wx4P1F4BZLC8YAYGZ/E4WLWtX/jgqn4N7CZOMfhFtPs/xDDxZF5Tfs/8cvXsyR4LcvWLu+vQETorCZ5kgJoFneIstOCqVizV7v/BgUlLkFZw1iDb2cj3JGt8eBB77/o7usl8fmfSwIDAQAB\n    "
    ): String {
        // With a 2048-bit key and PKCS1 padding, each input may be at most 245 bytes; the output
        // is always 256 bytes, which is 344 Base64 characters.
        val encrypted = EncryptUtils.encryptRSA(
            data,
            Base64.decode(publicKeyBase64, Base64.NO_WRAP),
            2048,
            "RSA/ECB/PKCS1Padding"
        )
        return encrypted.toBase64String()
    }

    /**
     * Generate AES key
     */
    fun generateAesKey(): SecretKey {
        val keyGen = KeyGenerator.getInstance("AES")
        // A 256-bit key makes key.encoded 32 bytes, so encryptAes runs AES-256 with it.
        keyGen.init(256)
        return keyGen.generateKey()
    }

    /**
     * Encode Base64
     */
    fun encodeBase64(data: ByteArray): String {
        // NO_WRAP yields a single line with no inserted line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * Convert ByteArray to Base64 String
     */
    fun ByteArray.toBase64String(): String {
        // Declared inside the object, so this extension is only callable within CryptoUtils or in
        // a scope that brings it in, such as with(CryptoUtils).
        return EncodeUtils.base64Encode2String(this)
    }

    /**
     * Generate random UUID
     */
    fun randomUuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Get current time in milliseconds
     */
    fun currentTime(): Long {
        return System.currentTimeMillis()
    }
}

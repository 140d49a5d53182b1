/*
 * Round-trips a string that mixes Chinese and ASCII through Aes.encode and Aes.decode with a
 * 16-character key, and checks that a different key does not restore it.
 */
package com.vallaria.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AesTest {

    private val text = "你好, yoyo 123"
    private val key = "0123456789abcdef"

    @Test
    fun encodeGivesUpperHexThatDecodesBackWithTheSameKey() {
        val secret = Aes.encode(text, key)
        // Each 32 hex digits make 16 bytes, so the output must be whole blocks in uppercase hex;
        // the failure message shows the output.
        assertTrue(secret, secret.matches(Regex("([0-9A-F]{32})+")))
        assertEquals(text, Aes.decode(secret, key))
    }

    @Test
    fun anotherKeyDoesNotGiveTheTextBack() {
        val secret = Aes.encode(text, key)
        assertNotEquals(text, Aes.decode(secret, "fedcba9876543210"))
    }
}

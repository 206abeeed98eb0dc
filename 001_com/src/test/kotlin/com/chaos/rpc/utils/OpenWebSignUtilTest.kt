/*
 * Pins the text getSignStr builds for signing. Keys are sorted and joined as key=value with &. It
 * leaves out sign, sign_type, ipAddress, and empty or "null" values. The test also pins
 * MD5EncodeUtil's upper-case hex output.
 */
package com.chaos.rpc.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class OpenWebSignUtilTest {
    @Test
    fun signTextSortsKeysAndLeavesOutSignatureFields() {
        val params = linkedMapOf<String, Any>(
            "b" to 2, "a" to "x", "sign" to "s", "sign_type" to "MD5", "ipAddress" to "1", "c" to "null"
        )
        assertEquals("a=x&b=2", OpenWebSignUtil.getSignStr(params))
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", MD5EncodeUtil.encode("123456"))
    }

    @Test
    fun signTextLeavesOutEmptyValuesMadeAtRunTime() {
        // Strings made at run time are separate objects from the literals, so leaving them out has
        // to go by content.
        val params = linkedMapOf<String, Any>("a" to "x", "b" to String(CharArray(0)), "c" to String("null".toCharArray()))
        assertEquals("a=x", OpenWebSignUtil.getSignStr(params))
    }
}

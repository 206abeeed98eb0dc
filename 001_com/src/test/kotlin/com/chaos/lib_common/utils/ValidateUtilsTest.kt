/*
 * Pins ValidateUtils by example. cutPhoneToStart drops a leading 0855 (and a 0 right after it) or
 * 86. phoneValidate wants a country code plus the right length: 855 with eight digits or 86 with
 * eleven. pswLeve gives 1 for letters only, 2 with digits and 3 with a symbol, and 0 for an empty
 * password or one with a space. pswValidateMultible wants more than digits.
 */
package com.chaos.lib_common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidateUtilsTest {
    @Test
    fun phonePrefixesAreCutAndLengthsChecked() {
        assertEquals("12345678", ValidateUtils.cutPhoneToStart("085512345678"))
        assertEquals("12345678", ValidateUtils.cutPhoneToStart("0855012345678"))
        assertEquals("13812345678", ValidateUtils.cutPhoneToStart("8613812345678"))
        assertTrue(ValidateUtils.phoneValidate("85512345678"))
        assertFalse(ValidateUtils.phoneValidate("8551234567"))
        assertTrue(ValidateUtils.phoneValidate("8613812345678"))
        assertFalse(ValidateUtils.phoneValidate("12345678"))
    }

    @Test
    fun phoneRuleFromServerGetsLeadingZeroFor855() {
        // For 855 a 0 is put in front before matching, so 12345678 meets ^0\d{8}$. A rule that
        // won't compile rejects, and an empty rule accepts.
        assertTrue(ValidateUtils.phoneValidate("855", "12345678", "^0\\d{8}$"))
        assertFalse(ValidateUtils.phoneValidate("855", "12345678", "(")) // a broken rule fails closed
        assertTrue(ValidateUtils.phoneValidate("86", "13812345678", ""))
    }

    @Test
    fun passwordStrengthAndEmail() {
        assertEquals(1, ValidateUtils.pswLeve("abcdef"))
        assertEquals(2, ValidateUtils.pswLeve("abc123"))
        assertEquals(3, ValidateUtils.pswLeve("abc12#"))
        assertEquals(0, ValidateUtils.pswLeve("abc 12"))
        assertEquals(0, ValidateUtils.pswLeve(""))
        assertTrue(ValidateUtils.pswValidateMultible("abc123"))
        assertFalse(ValidateUtils.pswValidateMultible("123456"))
        // A lower-case dotted address passes, while an upper-case domain letter or a 326-character
        // address fails.
        assertTrue(ValidateUtils.emailValidate("first.last@mail.example.com"))
        assertFalse(ValidateUtils.emailValidate("first@Mail.com"))
        assertFalse(ValidateUtils.emailValidate("a".repeat(320) + "@x.com"))
    }
}

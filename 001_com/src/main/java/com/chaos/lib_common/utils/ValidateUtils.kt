/*
 * Validates client input: phone numbers with country code 855 or 86, passwords, e-mail addresses
 * and general emptiness. The phone helpers share phoneMaxLenght, which maps 855 to 10, 86 to 11
 * and anything else to 0. Most password checks are built on pswLeve, which scores how many
 * character classes a password mixes.
 */
package com.chaos.lib_common.utils

import java.util.regex.Pattern

object ValidateUtils {

    /**
     * Strips only the first matching prefix, and the longer forms are tested first. Prefixes that
     * begin with 0 get a limit of 0 from phoneMaxLenght, so they are stripped at any length. For
     * example, 085512345678 becomes 12345678, and so does 85512345678 (11 characters, which meets
     * the limit of 10), while 8612345 has fewer than 11 characters and is returned unchanged.
     */
    fun cutPhoneToStart(phone: String): String {
        var phoneNum = phone
        if (phoneNum.startsWith("08550") && (phoneNum.length >= phoneMaxLenght(phoneNum))) {
            phoneNum = phoneNum.substring(5)
        } else if (phoneNum.startsWith("0855") && (phoneNum.length >= phoneMaxLenght(
                phoneNum
            ))
        ) {
            phoneNum = phoneNum.substring(4)
        } else if (phoneNum.startsWith("8550") && (phoneNum.length >= phoneMaxLenght(
                phoneNum
            ))
        ) {
            phoneNum = phoneNum.substring(4)
        } else if (phoneNum.startsWith("0860") && (phoneNum.length >= phoneMaxLenght(
                phoneNum
            ))
        ) {
            phoneNum = phoneNum.substring(4)
        } else if (phoneNum.startsWith("855") && (phoneNum.length >= phoneMaxLenght(
                phoneNum
            ))
        ) {
            phoneNum = phoneNum.substring(3)
        } else if (phoneNum.startsWith("086") && (phoneNum.length >= phoneMaxLenght(
                phoneNum
            ))
        ) {
            phoneNum = phoneNum.substring(3)
        } else if (phoneNum.startsWith("860") && (phoneNum.length >= phoneMaxLenght(
                phoneNum
            ))
        ) {
            phoneNum = phoneNum.substring(3)
        } else if (phoneNum.startsWith("86") && (phoneNum.length >= phoneMaxLenght(
                phoneNum
            ))
        ) {
            phoneNum = phoneNum.substring(2)
        }
        return phoneNum
    }

    /**
     * Callers compare this limit to different things: phoneValidate compares it to the digits
     * after the code, and cutPhoneToStart compares it to the whole string.
     */
    fun phoneMaxLenght(phone: String): Int {
        if (phone.startsWith("855")) {
            return 10
        } else if (phone.startsWith("86")) {
            return 11
        }
        return 0
    }

    /**
     * The number must include its country code. After 855 it needs 8 to 10 characters, and after
     * 86 exactly 11; for example, 85512345678 has 8 after the code and passes. Only length is
     * checked, not digits.
     */
    fun phoneValidate(phone: String): Boolean {
        if (phone.isEmpty() || phone.length < 8) {
            return false
        }
        if (phone.startsWith("855")) {
            return (phone.substring(3).length in 8..phoneMaxLenght(phone))
        } else if (phone.startsWith("86")) {
            return phone.substring(2).length == phoneMaxLenght(phone)
        }
        return false
    }

    /**
     * Applies the same rules as the single-argument phoneValidate, written as one expression.
     */
    fun phoneLengthValidate(phone: String): Boolean {
        if (phone.isEmpty() || phone.length < 8) {
            return false
        }
        return if (phone.startsWith("855")) {
            phone.substring(3).length in 8..phoneMaxLenght(phone)
        } else if (phone.startsWith("86")) {
            phone.substring(2).length == phoneMaxLenght(phone)
        } else {
            false
        }
    }

    /**
     * The country code arrives separately here. With an empty rule, 86 needs 11 characters and any
     * other prefix 8 to 10. Otherwise the whole number must match rule; for a prefix containing
     * 855, a leading 0 is added when missing, so 12345678 is tested as 012345678. An invalid
     * pattern yields false.
     */
    fun phoneValidate(prefix: String, phone: String, rule: String): Boolean {
        if (phone.isEmpty()) {
            return false
        }
        return if (rule.isEmpty()) {
            if (prefix.startsWith("86")) {
                phone.length == 11
            } else {
                phone.length in 8..10
            }
        } else {
            try {
                var phoneNumberTmp = phone
                if (prefix.contains("855") && !phone.startsWith("0")) {
                    phoneNumberTmp = "0$phone"
                }
                val pattern = Pattern.compile(rule)
                pattern.matcher(phoneNumberTmp).matches()
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Only length is checked: any 6 to 20 characters pass.
     */
    fun pswValidate(psw: String): Boolean {
        return when {
            psw.isEmpty() -> {
                false
            }
            psw.length in 6..20 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun pswValidateMultible(psw: String): Boolean {
        // Accepts 6 to 20 characters from digits, letters and the listed symbols, and rejects
        // strings made of only one of those kinds. For example, abc123 passes and abcdef fails.
        val regex =
            "^(?![\\d]+\$)(?![a-zA-Z]+\$)(?![!#@\$%^&*.,()\\-_+=;:?]+\$)[\\da-zA-Z!@#\$%^&*.,()\\-_+=;:?]{6,20}$"
        return psw.matches(regex.toRegex())
    }

    /**
     * Any non-empty password made only of allowed characters scores at least 1, so this passes it.
     */
    fun pswValidateOne(psw: String): Boolean {
        return pswLeve(psw) >= 1
    }

    /**
     * abc scores 1 and fails, while abc1 scores 2 and passes.
     */
    fun pswValidateTwo(psw: String): Boolean {
        return pswLeve(psw) >= 2
    }

    /**
     * Branch order matters. A single class gives 1, two classes give 2 and all three give 3.
     * Characters outside the set give 0. The empty string matches nothing and gives 0.
     */
    fun pswLeve(passwordStr: String): Int {
        val regexWeak1 = "[A-Za-z]+"
        val regexWeak2 = "^\\d+$"
        val regexWeak3 = "[!#@\$%^&*.,()\\-_+=;:?]+"
        val regexMiddle1 = "[a-zA-Z!#@\$%^&*.,()\\-_+=;:?]+"
        val regexMiddle2 = "[0-9A-Za-z]+"
        val regexMiddle3 = "[\\d!#@\$%^&*.,()\\-_+=;:?]+"
        val regexStrong = "[\\da-zA-Z!#@\$%^&*.,()\\-_+=;:?]+"
        return when {
            passwordStr.matches(regexWeak1.toRegex()) -> {
                1
            }
            passwordStr.matches(regexWeak2.toRegex()) -> {
                1
            }
            passwordStr.matches(regexWeak3.toRegex()) -> {
                1
            }

            // Reached only after every single-class pattern failed, so a match means two classes;
            // for example, ab# gives 2.
            passwordStr.matches(regexMiddle1.toRegex()) -> {
                2
            }
            passwordStr.matches(regexMiddle2.toRegex()) -> {
                2
            }
            passwordStr.matches(regexMiddle3.toRegex()) -> {
                2
            }

            // Reached only when no two-class pattern matched, which means all three classes are
            // present.
            passwordStr.matches(regexStrong.toRegex()) -> {
                3
            }
            else -> {
                0
            }
        }
    }

    /**
     * 邮箱账号： Local-part@Domain name
     *
     * Local-part：由英文字母、数字、下划线、横杠(-)组成，可用英文点(.)分为多段。
     *
     * Domain name：以小写字母或数字开头，可用英文点(.)或横杠(-)分段，
     * 顶级域名([a-zA-Z0-9]{1,100}),且最多100个字符
     *
     * 整个邮箱最多320个字符
     *
     * @param psw 邮箱
     * @return 是否符合格式
     */
    fun emailValidate(psw: String): Boolean {
        val regex =
            "^([\\w-_]+(?:\\.[\\w-_]+)*)@((?:[a-z0-9]+(?:[-.][a-zA-Z0-9]+)*)\\.[a-zA-Z0-9]{1,100})\$"
        // The length cap is tested first, so the regex never runs on longer input.
        return psw.length <= 320 && psw.matches(regex.toRegex())
    }

    /**
     * Whether [obj] holds something: not null, and not an empty text, collection, map or array.
     */
    @JvmStatic
    fun isValidate(obj: Any?): Boolean {
        // Any other type counts as holding something, including numbers and primitive arrays such
        // as IntArray, because those are not Array<*>.
        return when (obj) {
            null -> false
            is CharSequence -> obj.isNotEmpty()
            is Collection<*> -> obj.isNotEmpty()
            is Map<*, *> -> obj.isNotEmpty()
            is Array<*> -> obj.isNotEmpty()
            else -> true
        }
    }

    /**
     * A Cambodian number as typed after the 855 prefix: an optional trunk 0, then 8 or 9 digits
     * not starting with 0.
     */
    @JvmStatic
    fun isValidCambodiaPhone(phone: String?): Boolean {
        if (phone.isNullOrEmpty()) {
            return false
        }
        // For example, 012345678 and 12345678 pass, while 0012345678 fails because no 0 may follow
        // the optional one.
        return Pattern.compile("^0?[1-9]\\d{7,8}$").matcher(phone).matches()
    }
}

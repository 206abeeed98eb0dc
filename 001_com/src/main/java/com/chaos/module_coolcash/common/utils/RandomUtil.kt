package com.chaos.module_coolcash.common.utils

import java.security.SecureRandom

/**
 * Random values for request keys and packet passwords.
 */
object RandomUtil {
    private val random = SecureRandom()
    private const val DIGITS = "0123456789"
    private const val LETTERS_DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    /** [length] random decimal digits. */
    @JvmStatic
    fun genRandomNum(length: Int): String = pick(DIGITS, length)

    /** [length] random letters and digits. */
    @JvmStatic
    fun genRandomStr(length: Int): String = pick(LETTERS_DIGITS, length)

    private fun pick(chars: String, length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(chars[random.nextInt(chars.length)]) }
        return sb.toString()
    }
}

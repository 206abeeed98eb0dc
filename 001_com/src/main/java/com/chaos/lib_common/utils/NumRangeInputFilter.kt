package com.chaos.lib_common.utils

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

/**
 * Input filter of an amount that must stay within a range: the text must be a number with at
 * most [decimals] decimals (one point; a point typed first becomes "0.") whose value is not above
 * [maxValue]. Typing that breaks this is refused whole; deleting is always allowed.
 *
 * The defaults fit the wallet top-up field: two decimals, at most 9,999,999.99.
 */
class NumRangeInputFilter @JvmOverloads constructor(
    private val maxValue: BigDecimal = BigDecimal("9999999.99"),
    private val decimals: Int = 2
) : InputFilter {

    constructor(maxValue: Double, decimals: Int) : this(BigDecimal.valueOf(maxValue), decimals)

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        if (end <= start) return null
        val typed = source.subSequence(start, end).toString()
        var result = dest.subSequence(0, dstart).toString() + typed + dest.subSequence(dend, dest.length).toString()
        var replacement: String? = null
        if (dstart == 0 && typed.startsWith(".")) {
            replacement = "0$typed"
            result = "0$result"
        }
        return if (isValid(result)) replacement else ""
    }

    /** Whether [text] is a number this filter lets through. */
    fun isValid(text: String): Boolean {
        if (text.isEmpty()) return true
        if (!text.all { it.isDigit() || it == '.' }) return false
        val point = text.indexOf('.')
        if (point >= 0) {
            if (decimals <= 0 || point == 0) return false
            if (text.indexOf('.', point + 1) >= 0) return false
            if (text.length - point - 1 > decimals) return false
        }
        val whole = if (point >= 0) text.substring(0, point) else text
        if (whole.length > 1 && whole[0] == '0') return false
        val value = if (text.endsWith(".")) whole else text
        return BigDecimal(value) <= maxValue
    }
}

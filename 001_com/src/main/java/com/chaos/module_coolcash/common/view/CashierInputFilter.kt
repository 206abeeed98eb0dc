/*
 * Restricts text typed into an amount field to a non-negative decimal with at most two fraction
 * digits and a value no higher than MAX_VALUE. Each edit passes through filter: rejected input
 * returns the span being replaced or an empty string, and accepted input returns that span
 * followed by the new text.
 */
package com.chaos.module_coolcash.common.view

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

class CashierInputFilter : InputFilter {
    companion object {
        private const val POINTER_LENGTH = 2
        private const val ZERO = "0"
        private const val POINTER = "."
    }

    /**
     * Accepts any run of digits and dots, including an empty one, so the dot-count rules below do
     * the rest.
     */
    var mPattern: Pattern

    var MAX_VALUE = 10000

    init {
        mPattern = Pattern.compile("([0-9]|\\.)*")
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val sourceText = source.toString()
        val destText = dest.toString()
        if (TextUtils.isEmpty(sourceText)) {
            return ""
        }
        val matcher: Matcher = mPattern.matcher(source)
        if (destText.contains(POINTER)) {//已经输入小数点的情况下，只能输入数字
            if (!matcher.matches()) {
                return ""
            } else {
                if (source.toString().contains(POINTER)) { //已经输入小数点的情况下，只能输入数字
                    return ""
                }
                //控制小数点后两位字数
                if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend)
                }
            }
        } else {
            if (!matcher.matches()) {
                return ""
            } else {
                if (POINTER == source.toString() && TextUtils.isEmpty(destText)) { //首位不能输入小数点
                    return ""
                } else if (source.toString() != POINTER && ZERO == destText) { //第一位0后面必须输入点号
                    return ""
                } else if (sourceText.count { it == '.' } > 1) {
                    return ""
                }
            }
        }
        // 超过最大值时不接受新输入
        return if ((destText + sourceText).toDouble() > MAX_VALUE) {
            dest.subSequence(dstart, dend)
        } else {
            dest.subSequence(
                dstart,
                dend
            ).toString() + sourceText //return多少展示多少，可以改变原Ediitext的值。 return null, 代表不过滤直接返回原当前的值
        }
    }
}

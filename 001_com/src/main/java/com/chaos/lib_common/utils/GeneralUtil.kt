/*
 * Builds styled text by adding size, bold, underline and color spans over parts of a string. One
 * overload styles every number-like run found by the shared pattern, and the other two style only
 * the first occurrence of a given key. Color is a resource id resolved through
 * BaseApplication.mInstance, and -1 skips the color span. When nothing is styled, the original
 * string comes back unchanged.
 */
package com.chaos.lib_common.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.chaos.lib_common.BaseApplication
import java.util.regex.Pattern

object GeneralUtil {
    /**
     * Matches a digit run, then an optional hyphen, an optional colon and more digits, e.g. 12,
     * 3:45 or 9-30.
     */
    private var pattern: Pattern? = Pattern.compile("\\d+[-]?[:]?\\d*")

    /**
     * @param color R.color.xxx
     */
    fun getSpannableString(orig: String, color: Int): CharSequence {
        var value = orig
        if (!TextUtils.isEmpty(value)) {
            val spannableString = SpannableStringBuilder(value)
            pattern?.let {
                var matcher = it.matcher(value)
                // Each round matches only the unconsumed tail, and index counts the characters
                // already cut off so spans land in the full text. For "ab12cd3:4", the first match
                // is 2 to 4, index becomes 4, and the tail "cd3:4" matches 2 to 5, which is set at
                // 6 to 9.
                var index = 0
                if (matcher.find()) {
                    do {
                        val start = matcher.start() + index
                        val end = matcher.end() + index
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        ) // 加粗
                        // Size 20 is in dip because the second argument is true.
                        spannableString.setSpan(
                            AbsoluteSizeSpan(20, true),
                            start,
                            end,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        if (color != -1) {
                            spannableString.setSpan(
                                ForegroundColorSpan(BaseApplication.mInstance.resources.getColor(color)),
                                start,
                                end,
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        index += matcher.end()
                        // continue matching in the remaining text, offsetting by the consumed length
                        value = value.substring(matcher.end())
                        matcher = it.matcher(value)
                    } while (matcher.find())
                }
            }
            return spannableString
        }
        return value
    }

    /**
     * key: 要变化的文字
     */
    fun getSpannableString(orig: String, key: String, bold: Boolean, size: Int, color: Int): CharSequence {
        // Only the first occurrence of key, found with indexOf, is styled; an empty key or one not
        // in orig returns orig as is.
        if (!TextUtils.isEmpty(key)) {
            if (orig.contains(key)) {
                val start = orig.indexOf(key)
                val end = start + key.length
                val spannableString = SpannableStringBuilder(orig)
                spannableString.setSpan(AbsoluteSizeSpan(size, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (bold) {
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (color != -1) {
                    // The color span alone is inclusive at its start, so text inserted right
                    // before the key also takes the color.
                    spannableString.setSpan(ForegroundColorSpan(BaseApplication.mInstance.resources.getColor(color)), start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                return spannableString
            }
        }
        return orig
    }

    /**
     * key: 要变化的文字
     * underline: 是否下划线
     */
    fun getSpannableString(orig: String, key: String, bold: Boolean, underline: Boolean, size: Int, color: Int): CharSequence {
        // Works like the overload above, with an extra flag that adds an underline span.
        if (!TextUtils.isEmpty(key)) {
            if (orig.contains(key)) {
                val start = orig.indexOf(key)
                val end = start + key.length
                val spannableString = SpannableStringBuilder(orig)
                spannableString.setSpan(AbsoluteSizeSpan(size, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (bold) {
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (underline) {
                    spannableString.setSpan(UnderlineSpan(), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (color != -1) {
                    spannableString.setSpan(ForegroundColorSpan(BaseApplication.mInstance.resources.getColor(color)), start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                return spannableString
            }
        }
        return orig
    }
}

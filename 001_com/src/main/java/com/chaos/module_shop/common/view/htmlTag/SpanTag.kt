/*
 * Reads a span tag's style when the tag opens and keeps the parsed colour and pixel size on a
 * zero-width mark at the output's end. When the tag closes, it takes back the latest open mark and
 * applies those styles from the mark's position to the new end.
 */
package com.chaos.module_shop.common.view.htmlTag

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.xml.sax.Attributes
import java.util.Locale

/**
 * Styles the text of a span tag from its style attribute: "color" sets the text colour and
 * "font-size" (px, or dp/sp scaled by the screen density) sets the text size.
 */
class SpanTag(val context: Context?) : HtmlTag() {

    private class Mark(val color: Int?, val sizePx: Int?)

    override fun startHandleTag(output: Editable, attributes: Attributes) {
        var color: Int? = null
        var size: Int? = null
        /**
         * Tries the attribute under an empty namespace first, then by its plain name.
         */
        val style = attributes.getValue("", "style") ?: attributes.getValue("style")
        style?.split(";")?.forEach { part ->
            val kv = part.split(":")
            // Entries are split on ';' and then ':', and any entry without exactly one colon is
            // skipped; a colour that parseColor rejects becomes null.
            if (kv.size == 2) {
                val key = kv[0].trim().lowercase(Locale.ROOT)
                val value = kv[1].trim()
                when (key) {
                    "color" -> color = runCatching { Color.parseColor(value) }.getOrNull()
                    "font-size" -> size = parseSize(value)
                }
            }
        }
        start(output, Mark(color, size))
    }

    override fun endHandleTag(output: Editable) {
        val mark = getLast(output, Mark::class.java) ?: return
        val start = output.getSpanStart(mark)
        output.removeSpan(mark)
        val end = output.length
        // If the mark has lost its position or there is no text between the tags, nothing is
        // styled.
        if (start < 0 || start == end) return
        mark.color?.let { output.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        mark.sizePx?.let { output.setSpan(AbsoluteSizeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    private fun parseSize(value: String): Int? {
        val v = value.lowercase(Locale.ROOT)
        // Keeps only digits and dots, so '14sp' becomes 14 and then 14 times the density, while
        // '14px' stays 14.
        val number = v.filter { it.isDigit() || it == '.' }.toFloatOrNull() ?: return null
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return if (v.endsWith("dp") || v.endsWith("sp")) (number * density).toInt() else number.toInt()
    }
}

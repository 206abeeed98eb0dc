/*
 * Renders HTML text in which {name} placeholders are drawn as drawable icons. htmlTextWithIcons
 * parses the HTML, searches the parsed plain text for each placeholder from iconMap, and puts an
 * ImageSpan over every match in a copy. The placeholder characters stay in the text but are drawn
 * as the icon. The icon size comes from iconSize or, when it is null, from
 * getDefaultIconSizeFromText, which reads the size spans the HTML produced.
 */
package com.chaos.taxi.common.utils

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

object TextWithIconUtil {
    /**
     * @param context 上下文
     * @param htmlText 带有 {icon_name} 占位符的HTML文本
     * @param iconMap 图标名称与资源ID的映射
     * @param iconSize 自定义图标大小（可选，null则使用HTML文本中的字体大小）
     */
    fun htmlTextWithIcons(
        context: Context,
        htmlText: String,
        iconMap: Map<String, Int>,
        iconSize: Int? = null
    ): SpannableStringBuilder {
        val spannable = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(spannable)
        // The same HTML is parsed again so plainText has the same characters as builder and its
        // indices can be used for spans; for example, "Go {car}" with key car finds {car} at 3 and
        // spans 3..8.
        val plainText = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        iconMap.forEach { (key, res) ->
            val iconResId = res
            val placeholder = "{$key}"
            var startIndex = plainText.indexOf(placeholder)

            while (startIndex != -1) {
                // A missing drawable skips only this match; the search still moves on to the next
                // one.
                ContextCompat.getDrawable(context, iconResId)?.let { drawable ->
                    // 获取图标大小：优先使用自定义值，否则从HTML文本的样式中获取
                    val effectiveIconSize = iconSize ?: getDefaultIconSizeFromText(spannable, context)
                    drawable.setBounds(0, 0, effectiveIconSize, effectiveIconSize)

                    builder.setSpan(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
                        } else {
                            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                        },
                        startIndex,
                        startIndex + placeholder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Searching from startIndex + 1 finds the next occurrence: {a}{a} gives 0, then 3,
                // then -1, which ends the loop.
                startIndex = plainText.indexOf(placeholder, startIndex + 1)
            }
        }

        return builder
    }

    /**
     * 从SpannableString中获取图标默认大小
     */
    private fun getDefaultIconSizeFromText(spannable: Spanned, context: Context): Int {
        val spans = spannable.getSpans(0, spannable.length, Any::class.java)
        // Used when no size span exists; each matching span overwrites it, so the last matching
        // span in the array wins.
        var iconSize = TaxiUtils.spToPx(context, 16f)
        for (span in spans) {
            when (span) {
                is AbsoluteSizeSpan -> {
                    // A dip size is scaled by display density, so 12dp at density 2.0 is 24 px;
                    // otherwise the size is already in pixels.
                    iconSize = if (span.dip) {
                        // 如果是dip，转换为pixel
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            span.size.toFloat(),
                            context.resources.displayMetrics
                        )
                    } else {
                        span.size.toFloat()
                    }
                }

                is TextAppearanceSpan -> {
                    val textSize = span.textSize  // 返回像素值
                    // Non-positive sizes, such as -1 when the appearance sets no size, are
                    // ignored.
                    if (textSize > 0) {
                        iconSize = textSize.toFloat()
                    }
                }
            }
        }
        // Truncates to whole pixels, so 24.8 becomes 24.
        return iconSize.toInt()
    }
}

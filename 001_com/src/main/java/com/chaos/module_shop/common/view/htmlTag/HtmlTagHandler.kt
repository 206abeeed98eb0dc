package com.chaos.module_shop.common.view.htmlTag

import android.text.Editable
import android.text.Html
import org.xml.sax.Attributes
import org.xml.sax.XMLReader
import org.xml.sax.helpers.AttributesImpl
import java.util.Locale

/**
 * Tag handler for Html.fromHtml that passes the tags it was given with [registerTag] to their
 * [HtmlTag], together with the tag's attributes. Tags nobody registered are left alone.
 */
class HtmlTagHandler : Html.TagHandler {

    private val tags = HashMap<String, HtmlTag>()

    fun registerTag(tagName: String, tag: HtmlTag) {
        tags[tagName.lowercase(Locale.ROOT)] = tag
    }

    fun unregisterTag(tagName: String) {
        tags.remove(tagName.lowercase(Locale.ROOT))
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        val handler = tags[tag.lowercase(Locale.ROOT)] ?: return
        if (opening) {
            handler.startHandleTag(output, readAttributes(xmlReader))
        } else {
            handler.endHandleTag(output)
        }
    }

    /**
     * Html gives tag handlers no attributes; they are read from the parser's current element.
     * When the parser does not expose them, the tag is handled with no attributes.
     */
    private fun readAttributes(xmlReader: XMLReader): Attributes {
        return try {
            val elementField = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField.get(xmlReader) ?: return AttributesImpl()
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            (attsField.get(element) as? Attributes) ?: AttributesImpl()
        } catch (e: Exception) {
            AttributesImpl()
        }
    }
}

/**
 * One kind of tag: it marks where its text starts and styles the text when the tag closes.
 */
abstract class HtmlTag {

    abstract fun startHandleTag(output: Editable, attributes: Attributes)

    abstract fun endHandleTag(output: Editable)

    /** Marks the start of a tag's text with [mark]. */
    protected fun start(output: Editable, mark: Any) {
        val len = output.length
        output.setSpan(mark, len, len, android.text.Spannable.SPAN_MARK_MARK)
    }

    /** Finds the last open mark of [kind] and removes it, returning it. */
    protected fun <T> getLast(output: Editable, kind: Class<T>): T? {
        val marks = output.getSpans(0, output.length, kind)
        if (marks.isEmpty()) return null
        for (i in marks.indices.reversed()) {
            if (output.getSpanFlags(marks[i]) == android.text.Spannable.SPAN_MARK_MARK) {
                return marks[i]
            }
        }
        return null
    }
}

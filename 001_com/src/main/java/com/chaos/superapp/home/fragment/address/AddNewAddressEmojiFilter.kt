/*
 * Input filter that drops an inserted chunk of text when any character in it falls outside the
 * allowed set of Latin letters, digits, whitespace, '|', space and three Unicode ranges.
 */
package com.chaos.superapp.home.fragment.address

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class AddNewAddressEmojiFilter : InputFilter {
    /**
     * This is a negated class, so find() succeeds on the first disallowed character. For example,
     * inserting "a!" returns "" and drops both characters.
     */
    var validate: Pattern = Pattern.compile("[^a-z0-9A-Z\u1780-\u17FF\u19E0-\u19FF\u4E00-\u9FFF | \\s]")
    var emoji: Pattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val matcher: Matcher = validate.matcher(source)
        return if (matcher.find()) {
            ""
        } else {
            // Returning source keeps the edit as typed.
            source
        }
    }
}

/*
 * Uses the same drop-the-whole-chunk filtering, but the pattern comes from the remote config value
 * "address_regex".
 */
package com.chaos.superapp.home.fragment.address

import android.text.InputFilter
import android.text.Spanned
import com.chaos.lib_common.utils.FirebaseHelper
import java.util.regex.Matcher
import java.util.regex.Pattern

/*
* Drops input that matches the remotely configured address pattern
* */
class AddNewAddressEmojiFilterV2 : InputFilter {
    /**
     * Compiled once when the filter is built, so an invalid pattern throws here, and later config
     * changes need a new filter.
     */
    var validate: Pattern = Pattern.compile(FirebaseHelper.getInstance().getValue("address_regex").asString())
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val matcher: Matcher = validate.matcher(source)
        // A match anywhere in the chunk discards all of it.
        return if (matcher.find()) {
            ""
        } else {
            source
        }
    }
}

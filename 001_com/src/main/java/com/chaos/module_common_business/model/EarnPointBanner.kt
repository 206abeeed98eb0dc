/*
 * Serializable banner content with a Cn, En and Kh variant for image URL, hints, remark and button
 * text, plus a status and forward link; every field is nullable and defaults to an empty string.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class EarnPointBanner(

    /**
     * 1.Enable，0.Disabled
     */
    var status: String? = "",

    var imageUrlCn: String? = "",
    var imageUrlEn: String? = "",
    var imageUrlKh: String? = "",

    var hintsCn: String? = "",
    var hintsEn: String? = "",
    var hintsKh: String? = "",

    var remarkCn: String? = "",
    var remarkEn: String? = "",
    var remarkKh: String? = "",

    var buttonTextCn: String? = "",
    var buttonTextEn: String? = "",
    var buttonTextKh: String? = "",

    var forwardLink: String? = ""
) : Serializable {

    /**
     * The empty default status equals neither constant.
     */
    companion object {
        // 1.Enable，0.Disabled
        const val status_enable: String = "1"

        const val status_disable: String = "0"
    }

}

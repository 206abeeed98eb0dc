/*
 * Describes one advertisement: media, jump link, display window and guide text, all as mutable
 * fields.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

class AdverBean(
    var sort: String = "",
    var picPath: String = "",
    var adEffectiveTime: String = "",
    var adExpirationTime: String = "",
    var imageUrl: String = "",
    var jumpLink: String? = "",
    var bMp4: Boolean = false,
    var adPlayTime :String? = "",
    var mediaType:String? = "",
    var adNo: String ="",
    var timeType : String? = "",
    var startTimeSlot : String? = "",
    var endTimeSlot : String? = "",
    var adGuide : String? ="",
    var jumpType : String? = "",
    var adName : String? =""
) : Serializable {
    /**
     * The constants are string codes for jumpType and timeType respectively.
     */
    companion object {
        const val JUMPTYPE_BUTTON = "button"
        const val JUMPTYPE_SHAKE = "shake"
        /**
         * These codes are plain strings, so a match is exact text equality.
         */
        const val TIMETYPE_BET = "11"
        const val TIMETYPE_ANY = "10"
    }
}

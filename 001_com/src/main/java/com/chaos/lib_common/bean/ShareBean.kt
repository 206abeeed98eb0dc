/*
 * Plain holder for share content: text and image strings, links, an ext map, channel names and
 * CustomShareBean entries.
 */
package com.chaos.lib_common.bean

import com.fenmemex.share.CustomShareBean

/**
 * It is not Serializable; the nullable strings default to empty strings, while ext, channels and
 * customShare default to null.
 */
data class ShareBean(
    var image: String? = "",
    var titleImage: String? = "",
    var title: String? = "",
    var content: String? = "",
    var desc: String? = "",
    var link: String? = "",
    var facebookWebpageUrl: String? = "",
    var ext: Map<String, Any?>? = null,
    var channels: MutableList<String>? = null,
    var customShare: List<CustomShareBean?>? = null,
    var posterUrl: String? = ""
)

/*
 * Mutable record of four nullable strings: a description and three content variants.
 */
package com.chaos.rpc.bean

data class QuicklyReplyBean(
        var description: String?,
        var contentZh: String?,
        var contentEn: String?,
        var contentKm: String?
) {
}

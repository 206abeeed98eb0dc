package com.chaos.module_coolcash.common.model

import java.io.Serializable

/**
 * A nation list: each entry has the ISO 3166 two-letter code, the display name and the
 * latin spelling used for search.
 */
data class NationCodeBean(
    var data: MutableList<DataBean>? = null
) : Serializable {

    data class DataBean(
        var countryCode: String = "",
        var countryName: String = "",
        var countryPinyin: String = "",
        var isSelected: Boolean = false
    ) : Serializable
}

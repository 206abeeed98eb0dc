package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * Names of an area per language.
 */
data class Message(
    var zh_CN_2: String? = null,
    var en_US_2: String? = null,
    var km_KH_2: String? = null
) : Serializable

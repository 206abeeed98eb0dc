/*
 * Serializable search suggestion with all-nullable fields; cityCode and appLink default to empty,
 * not null.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class SearchAssociateBean(
    val cityCode: String? = "",
    val lang: LangBean? = null,
    val name: String? = null,
    val type: String? = null,
    val appLink: String? = ""
) : Serializable

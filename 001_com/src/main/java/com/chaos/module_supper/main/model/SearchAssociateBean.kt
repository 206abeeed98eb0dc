package com.chaos.module_supper.main.model

import java.io.Serializable

/**
 * A Serializable search suggestion whose fields are all nullable and default to empty strings or
 * null.
 */
data class SearchAssociateBean(
    val cityCode: String? = "",
    val lang: LangBean? = null,
    val name: Name? = null,
    val appLink: String? = ""
):Serializable

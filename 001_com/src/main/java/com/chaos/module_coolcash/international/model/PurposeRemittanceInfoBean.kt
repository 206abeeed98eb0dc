package com.chaos.module_coolcash.international.model

import java.io.Serializable

/**
 * @Description:用途列表数据源
 */
data class PurposeRemittanceInfoBean(
    val purposeName: String,
    val purposeCode: String,
    val id: String,
    var isSelect: Boolean
) : Serializable

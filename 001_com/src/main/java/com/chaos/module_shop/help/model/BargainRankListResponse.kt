package com.chaos.module_shop.help.model

import java.io.Serializable

/**
 *  助力排行
 */
data class BargainRankListResponse(
    val items: List<BargainRankLBean>?,
    val peopleAmount: Int?,
) : Serializable

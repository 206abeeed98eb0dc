/*
 * Holds one page of help-goods records with paging counts kept as nullable strings, and is
 * Serializable for Java serialization.
 */
package com.chaos.module_shop.help.model

import java.io.Serializable

data class HelpGoodsListResponse(
    var records: MutableList<HelpGoodsBean>?,
    var total: String?,
    var size: String?,
    var current: String?,
    var optimizeCountSql: Boolean?,
    var isSearchCount: Boolean?,
    var hitCount: Boolean?,
    var countId: String?,
    var maxLimit: String?,
):Serializable

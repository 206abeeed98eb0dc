/*
 * Pairs a menu's code and name with its FiledInfo entries.
 */
package com.chaos.module_groupon.home.model

data class RecommendMenuBean(
    var code: String?,
    var filedInfo: List<FiledInfo>?,
    var name: String?
)

package com.chaos.module_supper.main.model

import java.io.Serializable

/**
 * A Serializable search history entry in which only keyword lacks a default, and iconType defaults
 * to zero.
 */
data class SearchHistoryBean(
    var keyword:CharSequence,
    var appLink:String ?="",
    var iconType:Int = 0
):Serializable

/*
 * Pairs two strings with an integer clickId as one row for GeneralItemAdapter.
 */
package com.chaos.lib_common.adapter

data class GeneralItemKVBean(
    var KeyName: String,
    var ValueName: String,
    var clickId: Int
)

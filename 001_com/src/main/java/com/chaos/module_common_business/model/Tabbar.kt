/*
 * Pairs a business line string with a mutable list of navigator entries.
 */
package com.chaos.module_common_business.model

data class Tabbar(
        val businessLine: String,
        val list: MutableList<NavigatorBean>
)

/*
 * Holds a nullable list of tab columns, each made of a name string and a type string.
 */
package com.chaos.superapp.home.model

data class HomeTabList(
    val context: String? = null,
    var content: ArrayList<HomeTabColumn>? = null,

    ) {
    data class HomeTabColumn(
        val name: String = "",
        val type: String = ""
    )
}

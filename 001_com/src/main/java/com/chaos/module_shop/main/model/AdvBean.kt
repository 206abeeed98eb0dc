/*
 * Mutable record of id, title, path and link strings, each defaulting to empty.
 */
package com.chaos.module_shop.main.model

data class AdvBean(
    var id: String = "",
    var title: String = "",
    var path: String = "",
    var link: String = ""
)

/*
 * Three required non-null strings: group id, url and visit host.
 */
package com.chaos.module_shop.search.model

data class SearchPhotoBean(
    val groupId: String,
    val url: String,
    val visitHost: String
)

/*
 * Carries an advertisement's id, title, link and path as plain strings.
 */
package com.chaos.module_shop.store.model

data class AdverBean(
    val id: String,
    val link: String,
    val path: String,
    val title: String
)

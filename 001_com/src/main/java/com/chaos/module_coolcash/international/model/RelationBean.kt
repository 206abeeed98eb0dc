/*
 * Pairs a relation type with its code, both nullable; unlike its neighbours, it is not
 * Serializable.
 */
package com.chaos.module_coolcash.international.model

data class RelationBean(
    val relationType: String? = null,
    val relationCode: String? = null
)

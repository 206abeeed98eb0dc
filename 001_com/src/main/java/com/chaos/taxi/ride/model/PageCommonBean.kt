/*
 * Generic page of results: page number, total count, a next-page flag defaulting to false and a
 * nullable item list.
 */
package com.chaos.taxi.ride.model

data class PageCommonBean<T>(
    val pageNum: Int? = null,
    val total: Long? = null,
    var hasNextPage: Boolean = false,
    var list: List<T>? = null
)

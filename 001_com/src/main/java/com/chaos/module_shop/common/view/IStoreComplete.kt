/*
 * Like the search callback, but implementers must provide both the position method and the
 * category-id method.
 */
package com.chaos.module_shop.common.view

interface IStoreComplete {
    fun complete(position: Int)
    fun completeByCategoryId(categoryId: String)
}

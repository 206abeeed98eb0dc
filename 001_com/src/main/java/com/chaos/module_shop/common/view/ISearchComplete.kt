/*
 * A callback for a selected position. completeByCategoryId defaults to doing nothing, so
 * overriding it is optional.
 */
package com.chaos.module_shop.common.view

interface ISearchComplete {
    fun complete(position: Int)
    fun completeByCategoryId(categoryId :String) {}
}

/*
 * Mutable store record; every field is nullable but has no default, so each must be passed.
 */
package com.chaos.module_shop.main.model

data class StoreInfo(
    var storeNo: String?,
    var name: String?,
    var type: String?,
    var storePhone: String?,
    var hotline: String?,
    var storeLabelTxt: String?,
    var storeType: String?,
)

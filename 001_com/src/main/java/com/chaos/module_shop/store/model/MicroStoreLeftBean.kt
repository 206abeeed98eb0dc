/*
 * Holds a title and mutable selection and batch flags, which all start false.
 */
package com.chaos.module_shop.store.model

data class MicroStoreLeftBean(
    val title:String,
    var isAllSelect : Boolean = false,
    var isShowSelect : Boolean = false,
    var isBatchSetting : Boolean = false,
    var isSingleSeletct : Boolean = false
)

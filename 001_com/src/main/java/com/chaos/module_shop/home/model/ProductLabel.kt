package com.chaos.module_shop.home.model

/**
 * Plain class, not Serializable like the other models here; isSelect and isHot are mutable state.
 */
data class ProductLabel(
    var labelId:String? = "",//类型id
    var labelName:String? = "",//类型名称
    val orders:String? = "",//排序
    var isSelect: Boolean = false, //是否选中
    var isHot: Boolean? = false //是否热销
)

package com.chaos.module_common_business.view

/**
 * 选择后的回调
 */
fun interface ISelect {

    /**
     * 获取选择后的列表
     */
    fun OnSelect(list: MutableList<MarkingTypeBean>, selectedCount: Int)
}

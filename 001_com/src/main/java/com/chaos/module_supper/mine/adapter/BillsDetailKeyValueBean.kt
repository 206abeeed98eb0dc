package com.chaos.module_supper.mine.adapter

import com.chaos.module_supper.R

/**
 * des：账单详情除去金额的数据，其他的都是用这个model展示
 */
data class BillsDetailKeyValueBean(
    var keyName: String,//key
    var valueName: String,//value
    var showBottomLine: Boolean = false,//是否需要分割线
    var valueColor: Int = R.color.color_343B4D,//value颜色
    var id: String? = "",//订单id
    var idKey: String? = "",//订单详情源key，有些需要点击跳转
    var rightIcon: Int = 0
)

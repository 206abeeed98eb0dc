package com.chaos.module_common_business.view

data class MarkingTypeBean(
// key: "gender", // 为性别, price 为价格
    val key: String? = "",
// title: ”商品价格",
    val title: String? = "",
// moreChoices: false, 是否多选
    val moreChoices: Boolean? = false,
// params 为下面的参数数组
    val params: ArrayList<LabelsBean>? = null
)

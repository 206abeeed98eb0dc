/*
 * Describes one payment tool for display: its number, names, title and subtitle string maps, two
 * icons and a visibility flag.
 */
package com.chaos.module_common_business.model

data class PayWayOrderBean(
    /**
     * 支付工具编号
     */
    var payToolNo: String? = "",
    var payToolName: String? = "",
    var vipayCode: String? = "0",
    var marketing: ArrayList<String>? = null,
    var payToolNameDTO: Map<String, String>? = null, // 支付标题
    var subTitleDTO:Map<String,String>? = null,
    var icon: String? = "",// 支付图片
    var subIcon: String? = "",// 支付图片
    var isShow: Boolean? = true// 显示界面
)

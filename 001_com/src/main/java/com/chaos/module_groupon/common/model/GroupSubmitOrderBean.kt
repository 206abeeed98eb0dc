package com.chaos.module_groupon.common.model

import java.io.Serializable

/**
 * @Description: 提交订单请求对象
 *
 */
data class GroupSubmitOrderBean(
    var payType: String = "",   //支付类型
    var currency: String? = "",   //币种
    var storeNo: String = "",   //门店编号
    var description: String = "",   //订单备注
    var items: ArrayList<GroupOrderItemBean> = arrayListOf(), //商品信息
    var businessParams: GroupOrderSubBean = GroupOrderSubBean(),  //业务拓展字段
    var marketingReqDTO: MarketingReqDTO = MarketingReqDTO() //营销信息

) : Serializable

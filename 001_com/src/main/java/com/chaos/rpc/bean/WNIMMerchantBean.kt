package com.chaos.rpc.bean

import java.io.Serializable

/**
 * 类的功能描述：商家IM数据
 */
data class WNIMMerchantBean(var aggregateOrderNo: String?,//聚合订单号
                            var orderTime: String?,//下单时间
                            var userOperatorNo: String?,//用户编号
                            var userName: String?,//用户昵称
                            var userMobile: String?,//用户电话
                            var headUrl: String?,//用户头像
                            var merchantNo: String?,//商家id
                            var merchantName: String?,//商家名称
                            var merchantMobile: String?,//商家手机号
                            var receiverName: String?,
                            var receiverMobile: String?,//联系人电话
                            var storePhone: String?,//商家电话
                            var storeNo: String?,//门店id
                            var storeOperator: String?//门店operator
) : Serializable

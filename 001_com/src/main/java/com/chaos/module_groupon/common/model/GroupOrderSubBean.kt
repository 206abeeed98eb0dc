package com.chaos.module_groupon.common.model

import com.chaos.module_groupon.order.model.ReserveDetailBean
import java.io.Serializable

/**
 * 团购：订单提交
 */
data class GroupOrderSubBean(
    /**
     * 商户号
     */
    var merchantNo: String = "",
            /**
     * 用户号
     */
    var customerNo: String = "",
            /**
     * 商品总金额（原价）
     */
    var originalPriceAmount: String = "",
            /**
     * 商品总金额（售价）
     */
    var priceAmount: String = "",
            /**
     * 实际支付金额
     */
    var actualAmount: String = "",
            /**
     * 增值税
     */
    var vat: String? = "",
            /**
     * 增值税
     */
    var theVat: String = "",
            /**
     * 佣金比例
     */
    var commissionRate: String = "",
            /**
     * 商品原价
     */
    var originalPrice: String = "",
            /**
     * 商品售价
     */
    var salePrice: String = "",
            /**
     * 商品数量
     */
    var prodCount: String = "",
            /**
     * 商品编号
     */
    var prodCode: String = "",
            /**
     * 终端号（设备ID）
     */
    var deviceId: String = "",
            /**
     * 营销管理活动号
     */
    var promotionCode: String = "",
            /**
     * 用券减少金额
     */
    var discountFee: String = "",
            /**
     * 平台补贴金额
     */
    var subsidiesPrice: String = "",
            /**
     * 预约信息
     */
    var reservationInfo: ReserveDetailBean? = null) : Serializable

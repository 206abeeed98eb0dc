package com.chaos.module_coolcash.apartment.model

import com.chaos.module_common_business.model.Price

import java.io.Serializable

/**
 * @description : 账单列表bean
 */
data class ApartmentBillBean(
    val id: String? = null,// 账单id
    val paymentSlipNo: String? = null,// 缴费单编号
    val fullName: String? = null,// 用户名字
    val coolcashAccount: String? = null,// coolcash账号
    val paymentItems: String? = null,// 缴费项目
    val roomNo: String? = null,// 房间号码
    val paymentAmount: Price? = null,// 缴费金额
    val currency: String? = null,// 币种
    val payType: String? =null,// 支付方式
    val paymentStatus: String? = null,// 支付状态
    val settlementStatus:String? = null,// 结算状态
    val paymentFinishTime: String? = null,// 支付完成时间
    val settlementFinishTime: String? = null,// 结算完成时间
    val remark: String? = null,// 备注
    val voucherImgUrl: String? = null,// 凭证照片
    val voucherRemark: String? = null,// 凭证说明
    val createTime: String? = null,// 创建时间
    val merchantName: String? = null,// 商户名称
    var isChecked:Boolean = false // 是否勾选
):Serializable

package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * @Description:查询收款人信息返回数据
 */
class QueryPayerInfoBean(
    val payoutCountryOfBirth: String,// 出生国家
    val payoutCountry: String,// 收款国家
    val userName: String,//姓名
    val address: String?,//地址
    val birthday: String?,//生日
    val purposeRemittanceInfoList: List<PurposeRemittanceInfoBean>,
    val sourceFundInfoList: List<sourceFundInfoBean>,
    val payOutAmount: Price, //报价金额
    val quotationId: String,//报价单Id
    val inviteCode: String?
) : Serializable

package com.chaos.module_coolcash.transfer.model

import com.chaos.module_common_business.model.Price
import com.chaos.module_coolcash.common.model.AmtBean
import java.io.Serializable

/**
 *
 * purpose : 账单详情返回数据实体
 */
data class BillsDetailBean(
    val payerUsrMp: String? = null,
    val purpose: String? = null,
    val transactionHash: String? = null,
    val cashierJrnNo: String? = null,
    val payeeStoreName: String? = null,
    val payeeStoreLocation: String? = null,
    val receiveBankName: String? = null,
    val bizEntity: BizEntity? = null,
    val subBizEntity: BizEntity? = null,
    val payerAcNo: String? = null,
    val title: String? = null,
    val description: String? = null,
    val tradeNo: String? = null,
    val tmFinished: String? = null,
    val realAmt: String? = null,//原交易金额
    val currency: String? = null,
    val tradeType: String? = null,
    val subTradeType: String? = null,
    val createTime: String? = null,
    val payerUsrName: String? = null,
    val payeeUsrName: String? = null,
    val serviceAmt: String? = null,//手续费
    val incomeFlag: String? = null,
    val status: String? = null,
    val payeeUsrMp: String? = null,
    val realNameFirst: String? = null,
    val realNameEnd: String? = null,
    val payerRealNameFirst: String? = null,
    val payerRealNameEnd: String? = null,
    val address: String? = null,
    val channelCode: String? = null,
    val payeeCy: String? = null,
    val payeeAmt: String? = null,
    val exchangeRate: String? = null,
    val originTradeNo: String? = null,
    val originTradeType: String? = null,
    val displayStatus: String? = null,

    /*扫码支付*/
    val orderAmt: String? = null, //金额
    val discount: String? = null, //折扣
    val cashDeduction: String? = null,//现金减免
    val voucher: String? = null,//代金券
    val userFeeAmt: AmtBean? = null,//consumer fee
    val orderFeeAmt: AmtBean? = null,//order fee
    val discountFeeAmt: AmtBean? = null,//discount fee
    val withdrawCode: String?=null,//取现码
    val withdrawStatus: String? = null,//取现码状态
    val withdrawOverdueTime: String? = null,//取现码过期时间

    /*基本字段*/
    val merName: String? = null,//提现-商户名称
    val bankName: String? = null,//提现-银行名称
    val accountNumber: String? = null,//提现-提现卡号
    val accountName: String? = null,//提现-提现账户名称
    val storeNo: String? = null,//提现-门店编号
    val storeName: String? = null,//提现-门店名称
    val storeOperatorName: String? = null,//提现-门店操作员全名

    val sceneId: String? = null,//提现-场景ID
    val sceneMerNo: String? = null,//提现-场景-商户号
    val sceneStoreName: String? = null,//提现-场景-门店名称
    val sceneOperaName: String? = null,//提现-场景-业务员全名

    val payeeUsrNo: String? = null,

    //钱包余额
    val usdBalance: Price? = null,
    val khrBalance: Price? = null,

    /*开户bindCustomer字段*/
    val loginName: String? = null,//登录手机号
    val customerNo: String? = null,
    val fundInfoDTO: FunInfoBean? = null
): Serializable

package com.chaos.module_coolcash.secured.model

import java.io.Serializable

/**
 * 担保交易订单详情
 *
 * @param orderNo 订单编号
 * @param userNo 买家编号
 * @param userMobile 买家手机号
 * @param userName 买家姓名
 * @param traderNo 卖家编号
 * @param traderMobile 卖家手机号
 * @param traderName 卖家姓名
 * @param amt 交易金额
 * @param cy 币种
 * @param feeAmt 担保手续费
 * @param paidAmt 实付金额
 * @param completeTime 交易完成时间
 * @param body 交易内容
 * @param attachment 附件
 * @param operationDesc 当前操作描述
 * @param originator 发起方
 * @param status 订单状态
 * @param createTime 创建时间
 * @param refundTime 申请退款时间
 * @param flow 当前操作流程
 * @param flowSplit 分段后的流程
 * @param flowStep 流程节点
 * @param nextActions 下一步流程
 * @param tips 温馨提示
 * @param expiredDays 过期天数
 */
data class TransactionOrderDetailResponse(
    val orderNo:String? = null,
    val userNo:String? = null,
    val userMobile:String? = null,
    val userName:String? = null,
    val traderNo:String? = null,
    val traderMobile:String? = null,
    val traderName:String? = null,
    val amt:String? = null,
    val cy:String? = null,
    val feeAmt:String? = null,
    val paidAmt:String? = null,
    val completeTime:String? = null,
    val body:String? = null,
    val attachment: AttachmentBean? = null,
    val operationDesc:String? = null,
    val originator: CodeBean? = null,
    val status:CodeBean? = null,
    val createTime:String? = null,
    val refundTime:String? = null,
    val flow:List<CodeBean>? = null,
    val flowSplit:List<List<CodeBean>>? = null,
    val flowStep:String? = null,
    val nextActions:List<ActionBean>? = null,
    val tips:String? = null,
    val expiredDays:String? = null,
): Serializable

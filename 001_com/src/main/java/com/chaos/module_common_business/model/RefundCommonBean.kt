/*
 * Holds one refund's details for display in a multi-type list: all constructor fields are nullable
 * and default to null, and the String fields are matched against the companion's code constants.
 * The view type lives in a separate mutable property that the list adapter reads through
 * getItemType.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RefundCommonBean(
    val refundOrderState: String?= null,//退款状态
    val refundCategory: String?= null,//全部退款or部分退款
    val refundAmount: Price?= null,//退款金额
    val payChannel: String?= null,//支付渠道code
    val payOrderNo: String?= null,//支付单号
    val offlineRefundOrderDetail: OfflineRefundOrderDetail?= null,//线下退款信息
    val refundWay: String?= null,//退款方式
    val guideShow: String?= null,//是否指引
    val androidUrl: String?= null,//指引协商详情
    val refundOrderOperateList: List<RefundOrderOperateList>?= null,//操作列表
    val businessOrderId: String?= null,//业务订单ID
    val refundOrderNo: String?= null,//退款单号
    val negotiationHistoryUrl: String?= null,//协商详情
    val refundSource: String?= null,//退款来源
    val partialRefundBean: PartialRefundBean?= null//部分退款相关
):MultiItemEntity {
    /**
     * The codes are plain strings that repeat across groups, so "10" means processing for
     * refundOrderState but full refund for refundCategory; always compare a code with the field
     * its prefix names.
     */
    companion object {
        val REFUNDORDERSTATE_WAIT = "9"//待退款
        val REFUNDORDERSTATE_PROCESSING = "10"//退款中
        val REFUNDORDERSTATE_COMPLETE = "11"//退款完成
        val REFUNDORDERSTATE_REJECT = "12"//银行拒绝

        val REFUNDORDERSTATE_CANCEL = "13"//用户撤销
        val REFUNDORDERSTATE_INITIALIZE = "99"//支付流程还未到达退款环节
        val REFUNDORDERSTATE_REVOKE = "15"//商家撤销
        val REFUNDORDERSTATE_CLOSED = "17"//已关闭

        val REFUNDORDERSTATE_TIME_OUT = "18"//退款超时失败

        val REFUNDWAY_ONLINE_REFUND = "1"//系统线上退款
        val REFUNDWAY_OFFLINE_REFUND = "2"//线下退款

        val REFUNDCATEGORY_ALL = "10"//全部退款
        val REFUNDCATEGORY_PART = "11"//部分退款

        val GUIDESHOW_VISIABLE = "10"//显示协商记录等引导
        val GUIDESHOW_GONE = "11"//不显示协商记录等引导

        val REFUNDSOURCE_NORMAL = "10"//正常退款
        val REFUNDSOURCE_REPEAT = "11"//重复退款（已退款重复发起退款）
        val REFUNDSOURCE_TIME_OUT = "12"//退款超时失败
        val REFUNDSOURCE_CHANNLE_UNILATERAL = "13"//系统拒绝，已退款，渠道单边账
    }
    /**
     * Renaming the JVM getter avoids a signature clash with getItemType below. Because it is
     * declared in the body, equals, hashCode and copy ignore it, and copy resets it to 0.
     */
    @get:JvmName("itemTypeValue")
    var itemType: Int = 0

    /**
     * Returns 0 unless the caller assigned itemType beforehand.
     */
    override fun getItemType(): Int = itemType
}

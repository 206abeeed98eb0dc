package com.chaos.module_coolcash.common.model

/**
 * Codes jump from 18 to 25; these strings must match the tradeType values the server sends.
 */
class BillsType {
    companion object {
        const val CONSUME = "10"  //消费
        const val TRANSFER = "11" //转账
        const val RECEIVE = "12" //收款
        const val EXCHANGE = "13" //兑换
        const val CASH_IN = "14" //转入
        const val REFUND = "15" //退款
        const val CASH_OUT = "16" //转出
        const val PACKET = "17" //红包
        const val SALARY = "18" //工资转入
        const val PAYMENT = "25" //支付扣款
        const val ADJUST = "26" //调账
        const val BLOCKED = "27" //冻结
        const val TRANSFER_TO_PHONE = "28" //帐户间手机号码转账
    }
}

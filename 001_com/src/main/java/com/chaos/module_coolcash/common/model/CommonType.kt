/*
 * Holds the string codes this module uses for currencies, transfer kinds, merchant and service
 * states, withdraw codes, wallet business lines, app settings entries, red packets, apartment
 * bills, document kinds and secured transactions. All members are string constants in one
 * companion object, read as CommonType.NAME without an instance, so any check against them is a
 * string comparison, not a numeric one. Many groups reuse the same literals such as "10", "11" and
 * "12", so a bare value only means something together with the field it came from.
 */
package com.chaos.module_coolcash.common.model

/**
 * 通用类型
 */
class CommonType {
    /**
     * Each const val is a compile-time constant that Kotlin inlines at its use sites, so a changed
     * value only takes effect in modules that are rebuilt; being const also lets these stand as
     * when branches and annotation arguments.
     */
    companion object {

        /**
         * 原币类型，11-美金，12-瑞尔，13-美金瑞尔都能用
         */
        const val PAYMENT_METHOD_USD = "11" // 美金
        const val PAYMENT_METHOD_KHR = "12" // 瑞尔
        /**
         * Code 13 is a value of its own for "either currency may be used"; nothing here builds it
         * from 11 and 12.
         */
        const val PAYMENT_METHOD_USD_KHR = "13" //美金瑞尔都能用

        /**
         * 转账类型
         */
        const val TRANSFER_TYPE_COOLCASH = "1001"
        /**
         * Transfer codes do not run in sequence (1001, 1002, 1003, then 1005 and 1010), so a code
         * cannot be worked out from its position.
         */
        const val TRANSFER_TYPE_BAKONG = "1002"
        const val TRANSFER_TYPE_BANK = "1003"
        const val TRANSFER_TYPE_INTERNATION = "1005"
        const val TRANSFER_TYPE_PHONE = "1010"

        /**
         * 商户类型：10-个人商户，12-企业商户
         */
        const val MERCHANT_TYPE_INDIVIDUAL = "10"
        /**
         * Business merchants use 12, and no merchant type code is set to 11.
         */
        const val MERCHANT_TYPE_BUSINESS = "12"

        /**
         * 商户服务状态  10-开通，11-暂停， 20-未开通，21-开通中，22-开通失败 23-未绑定用户
         */
        const val MER_SERVICE_STATUS_OPEN = "10"
        const val MER_SERVICE_STATUS_SUSPENDED = "11"
        /**
         * Codes 20 to 23 form the not-open family, while 10 and 11 are the opened and paused
         * states.
         */
        const val MER_SERVICE_STATUS_KCY = "20"
        const val MER_SERVICE_STATUS_OPEN_ING = "21"
        const val MER_SERVICE_STATUS_OPEN_FAIL = "22"
        const val MER_SERVICE_STATUS_NOT_BINDING = "23"

        /**
         * 提币码的状态，0-未提现，1-提现中，2-已提现 3-已失效，4-超时已重置
         */
        const val WITHDRAW_CODE_STATES_WAIT = "0"
        const val WITHDRAW_CODE_STATES_ING = "1"
        const val WITHDRAW_CODE_STATES_DONE = "2"
        const val WITHDRAW_CODE_STATES_INVALID = "3"
        const val WITHDRAW_CODE_STATES_RESET = "4"
        /**
         * Code 9 lies outside the 0 to 4 run in the comment above, so a range check over 0..4
         * would not catch a refunded code.
         */
        const val WITHDRAW_CODE_STATES_REFUND = "9"// 已退款

        /**
         * 钱包业务类型：10000-贷款, 1000-用户设备提现(提币码充值)，2000-场内转账，3000-国际汇款，4000-账单支付，5000-coolcash网点充值，
         * 6000-商户服务，7000-红包 8000-apartment 9000-担保交易
         * 91001 - 扫一扫 ，91002 - 付款码，91003 - 收款码
         */
        const val WALLET_BUSINESS_TYPE_LOAN = "10000"
        /**
         * "1000" and "10000" differ only by a trailing zero; comparing whole strings matters,
         * since a startsWith("1000") check would also match the loan code.
         */
        const val WALLET_BUSINESS_TYPE_CASH_IN = "1000"
        const val WALLET_BUSINESS_TYPE_TRANSFER = "2000"
        const val WALLET_BUSINESS_TYPE_INTERNATION = "3000"
        const val WALLET_BUSINESS_TYPE_BILL_PAYMENT = "4000"
        const val WALLET_BUSINESS_TYPE_COOLCASH_OUTLET = "5000"
        const val WALLET_BUSINESS_TYPE_MERCHANT_SERVICE = "6000"
        const val WALLET_BUSINESS_TYPE_PACKET = "7000"
        const val WALLET_BUSINESS_TYPE_APARTMENT_PAY = "8000"
        const val WALLET_BUSINESS_TYPE_SECURED_TRANSACTION = "9000"
        /**
         * The 91xxx codes share the five-digit width of the loan code but sit in a separate block,
         * distinct from the four-digit wallet business lines above.
         */
        const val WALLET_BUSINESS_TYPE_SCAN = "91001"
        const val WALLET_BUSINESS_TYPE_PAYMENT_QR = "91002"
        const val WALLET_BUSINESS_TYPE_RECEIVING_QR = "91003"

        /**
         * App设置业务类型
         */
        const val WALLET_BUSINESS_TYPE_SETTING = "92000"
        /**
         * Settings entries are 92000 plus a running index from 1 to 9, for example 92005 for the
         * fifth entry, trade limit.
         */
        const val WALLET_BUSINESS_TYPE_SETTING_ACCOUNT_INFO = "92001"
        const val WALLET_BUSINESS_TYPE_SETTING_MODIFY_PASSWORD = "92002"
        const val WALLET_BUSINESS_TYPE_SETTING_WALLET_TRADE_RECORD = "92003"
        const val WALLET_BUSINESS_TYPE_SETTING_INTERNATIONAL_RECORD = "92004"
        const val WALLET_BUSINESS_TYPE_SETTING_TRADE_LIMIT = "92005"
        const val WALLET_BUSINESS_TYPE_SETTING_AGREEMENT = "92006"
        const val WALLET_BUSINESS_TYPE_SETTING_CONTACT_US = "92007"
        const val WALLET_BUSINESS_TYPE_SETTING_WALLET_DETAIL = "92008"
        const val WALLET_BUSINESS_TYPE_SETTING_INTERNATIONAL_PROMOTER = "92009"

        /**
         * 红包状态，10-未领取，11-部分领取， 12-已过期，13-报文错误
         */
        const val PACKET_STATUS_UNCLAIMED = "10"
        /**
         * Packet status codes overlap the packet record codes below by value: "11" is partly
         * claimed here but unclaimed there.
         */
        const val PACKET_STATUS_PARTIAL_RECEIVE = "11"
        const val PACKET_STATUS_EXPIRED = "12"
        const val PACKET_STATUS_NO_WAITING = "13"

        /**
         * 红包记录状态,11-未领取，12-部分领取，13-已领取，14-部分退款，15-已退款
         */
        const val PACKET_RECORD_STATUS_UNCLAIMED = "11"
        const val PACKET_RECORD_STATUS_PARTIAL_RECEIVE = "12"
        const val PACKET_RECORD_STATUS_RECEIVED = "13"
        /**
         * Refunded (15) is declared before partial refund (14); declaration order has no effect,
         * only the string value does.
         */
        const val PACKET_RECORD_STATUS_REFUNDED = "15"
        const val PACKET_RECORD_STATUS_PARTIAL_REFUND = "14"

        /**
         * 红包类型,10-普通无密，11-口令
         */
        const val PACKET_TYPE_NORMAL = "10"
        /**
         * Code 11 marks a password packet, the kind that the LP20006 error code below belongs to.
         */
        const val PACKET_TYPE_PASSWORD = "11"

        /**
         * 红包拆开功能报错信息
         */
        // 红包金额为0
        const val PACKET_OPEN_ERROR_CODE_LP20002 = "LP20002"

        // 红包类型错误
        const val PACKET_OPEN_ERROR_CODE_LP20003 = "LP20003"

        // 口令红包（口令错误）
        const val PACKET_OPEN_ERROR_CODE_LP20006 = "LP20006"

        // 参与红包已领取过
        const val PACKET_OPEN_ERROR_CODE_LP20111 = "LP20111"

        /**
         * 账单状态
         */
        const val APARTMENT_BILL_STATUS_WAIT_PAY = "10"
        /**
         * Voucher uploaded (12) is declared before paid (11), so the listing order does not follow
         * the value order.
         */
        const val APARTMENT_BILL_STATUS_VOUCHER_UPLOADED = "12"
        const val APARTMENT_BILL_STATUS_PAID = "11"
        const val APARTMENT_BILL_STATUS_REFUSE = "15"
        const val APARTMENT_BILL_STATUS_CLOSE = "16"

        //国际汇款邀请码填写
        /**
         * 业务码 12-国际汇款
         */
        const val PAYMENT_CODE_BUSINESS = "12"

        /**
         * 证件类型，判断是不是身份证，12-身份证 13-护照 22-驾驶证 23-公务证
         */
        const val CARD_TYPE_ID_CARD = "12"
        /**
         * Document codes form two separate pairs, 12 and 13, then 22 and 23, rather than one
         * continuous run.
         */
        const val CARD_TYPE_PASSPORT = "13"
        const val CARD_TYPE_DRIVING_LICENSE = "22"
        const val CARD_TYPE_CIVIL_SERVICE = "23"

        /**
         * 担保交易
         */
        // 待确认
        const val SECURED_TRANSACTION_STATUS_UNCONFIRMED = "10"
        // 待付款
        const val SECURED_TRANSACTION_STATUS_UNPAID = "11"
        // 待完成
        const val SECURED_TRANSACTION_STATUS_PENDING = "12"
        // 已完成
        const val SECURED_TRANSACTION_STATUS_COMPLETED = "13"
        // 已取消
        const val SECURED_TRANSACTION_STATUS_CANCELED = "14"
        // 申请退款
        const val SECURED_TRANSACTION_STATUS_REFUND_APPLY = "15"
        // 拒绝退款
        const val SECURED_TRANSACTION_STATUS_REFUND_REJECT = "16"
        // 申诉中
        const val SECURED_TRANSACTION_STATUS_REFUND_APPEAL = "17"
        // 拒绝申诉
        const val SECURED_TRANSACTION_STATUS_APPEAL_REJECT = "18"
        // 已退款
        const val SECURED_TRANSACTION_STATUS_REFUNDED = "19"
        // 已拒绝
        const val SECURED_TRANSACTION_STATUS_REJECT = "20"

        /**
         * Role codes 10 and 11 share values with secured transaction status codes 10 and 11, so a
         * role must be read from its own field.
         */
        const val SECURED_TRANSACTION_ROLE_BUYER = "10"//买家
        const val SECURED_TRANSACTION_ROLE_SELLER = "11"//卖家

        // 构建
        const val  SECURED_TRANSACTION_ACTION_BUILD = "BUILD"

        // 支付
        const val  SECURED_TRANSACTION_ACTION_PAY = "PAY"

        // 取消
        const val  SECURED_TRANSACTION_ACTION_CANCEL = "CANCEL"

        // 申请退款
        const val  SECURED_TRANSACTION_ACTION_REFUND_APPLY = "REFUND_APPLY"

        // 撤销申请退款
        const val  SECURED_TRANSACTION_ACTION_REFUND_CANCEL = "REFUND_CANCEL"

        // 通过申请退款
        const val  SECURED_TRANSACTION_ACTION_REFUND_REFUND_PASS = "REFUND_PASS"

        // 拒绝申请退款
        const val  SECURED_TRANSACTION_ACTION_REFUND_REFUND_REJECT = "REFUND_REJECT"

        // 申请退款申诉
        const val  SECURED_TRANSACTION_ACTION_REFUND_APPEAL = "REFUND_APPEAL"

        // 撤销申请退款申诉
        const val  SECURED_TRANSACTION_ACTION_REFUND_APPEAL_CANCEL = "APPEAL_CANCEL"

        // 申请退款申诉通过
        const val  SECURED_TRANSACTION_ACTION_APPEAL_PASS = "APPEAL_PASS"

        // 申请退款申诉拒绝
        const val  SECURED_TRANSACTION_ACTION_REFUND_APPEAL_REJECT = "APPEAL_REJECT"

        // 确认完成交易
        const val  SECURED_TRANSACTION_ACTION_CONFIRM = "CONFIRM"

        // 商家通过担保交易
        const val  SECURED_TRANSACTION_ACTION_COMPLETE = "COMPLETE"

        // 商家拒绝担保交易
        const val  SECURED_TRANSACTION_ACTION_REJECT = "REJECT"
    }
}

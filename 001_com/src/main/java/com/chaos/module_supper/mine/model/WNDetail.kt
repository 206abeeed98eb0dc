/*
 * Holds one bill entry as nullable fields that default to empty strings or null. The companion
 * object keeps string constants for business-line names and billing-action codes.
 */
package com.chaos.module_supper.mine.model

import com.chaos.module_common_business.model.Price

data class WNDetail(
    val businessLine: String? = "",
    val merchantName: String? = "",
    val createTime: String? = "",
    val amount: Price? = null,
    val billingType: EumBean? = null,
    val billingAction: EumBean? = null,
    val payTransactionNo: String? = "",
    val refundTransactionNo: String? = "",
    var cashInAmt:Price? = null,
    var cashOutAmt:Price? = null,
    val createStartTime : String? = "",
    val createEndTime : String? = "",
    val existRefundOrder : String? = "false"
) {
    /**
     * These are plain vals rather than const, so Kotlin reads them through companion getters.
     */
    companion object {
        val BUSINESSLINE_YUMNOW = "YumNow"
        val BUSINESSLINE_TINHNOW = "TinhNow"
        val BUSINESSLINE_PHONETOPUP = "PhoneTopUp"
        val BUSINESSLINE_OTA = "OTA"
        val BUSINESSLINE_GROUPBUY = "GroupBuy"
        val BUSINESSLINE_GAMECHANNEL = "GameChannel"
        val BUSINESSLINE_HOTELCHANNEL = "HotelChannel"
        val BUSINESSLINE_BillPayment = "BillPayment"

        /**
         * Billing actions are numeric codes held as strings, "1" through "4".
         */
        val ACTION_CONSUME = "1"//Transaction (Buy)Consume
        val ACTION_AFTER_SALE_REFUND = "2"
        val ACTION_REPEAT_PAY_REFUND = "3"
        val ACTION_OVERTIME_PAYMENT_REFUND = "4"
    }
}

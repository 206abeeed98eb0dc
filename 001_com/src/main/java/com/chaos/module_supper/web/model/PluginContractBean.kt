package com.chaos.module_supper.web.model

interface PluginContractBean {

    /**
     * phone defaults to an empty string but still accepts null; makePhoneCall sends the number as phoneNumber.
     */
    data class CallBean(var phone: String? = "", var phoneNumber: String? = "")
    data class ChoosePhotoBean(
        var count: Int = 0,
        var sizeType: List<String> = emptyList(),
        var sourceType: List<String> = emptyList()
    )

    /**
     * amount, currency, businessLine and merchantNo have no defaults, so each must be given;
     * orderNo, aggregateOrderNo and toolCode may stay null.
     */
    data class OrderPayBean2(
        var orderNo: String? = null, var aggregateOrderNo: String? = null,
        var amount: String,
        var currency: String,
        var businessLine: String,
        var merchantNo: String,
        var toolCode: String? = null
    )

    data class AddShopCarBean(
        var userDisplayNo: String
    )

    data class OrderNoBean(
        var orderNo: String
    )
}

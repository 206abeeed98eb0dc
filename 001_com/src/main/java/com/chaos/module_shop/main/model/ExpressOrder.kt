/*
 * Holds one shipment record as an immutable value: carrier and tracking details, recipient
 * address, a creation timestamp, nullable amounts, an event history and optional extra lists.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Being Serializable, every field is written by Java serialization, so Price, ExpressEvents and
 * PricingItem must also be serializable or writing fails; the last three lists default to null and
 * may be omitted.
 */
data class ExpressOrder(
    val sn: String, 
    val status: String,
    val shippingMethod: String, 
    val deliveryCorp: String, 
    val deliveryCorpUrl: String, 
    val deliveryCorpCode: String, 
    val trackingNo: String, 
    val freight: Price?,
    val consignee: String,
    val area: String, 
    val address: String, 
    val zipCode: String, 
    val phone: String,
    val memo: String,
    val cost: Price?,
    val serviceCharge: Price?,
    val premium: Price?,
    val createdDate: Long, 
    val events: List<ExpressEvents>?,
    val expressTxt: String?,
    val ceFreight: Price?, 
    val ceVolumeWeight: String?, 
    val ceActualWeight: String?, 
    val ceActualWeightUnit: String?, 
    val ceSafeWorth: Price?,
    val ceRemoteCost: Price?, 
    val ceVasCost: Price?,
    val ceWorth: Price?,
    val ceWorthTotal: Price?,
    val telephone: List<String>? = null,
    val telegrams: List<String>? = null,
    val pricingItems: List<PricingItem>? = null
): Serializable

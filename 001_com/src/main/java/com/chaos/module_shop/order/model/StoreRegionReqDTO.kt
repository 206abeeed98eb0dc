/*
 * Store region request; all four fields are nullable, mutable and default to null.
 */
package com.chaos.module_shop.order.model

data class StoreRegionReqDTO(
    //"39.9050",支付时一定要传
    var latitude:String? = null,
    //"289.6211",支付时一定要传
    var longitude:String? = null,
    // 支付方式 支付时一定要传
    var paymentMethod:String? = null,
    // 门店编号
    var storeNo:String? = null,
)

/*
 * Request side: a duplicate-check request and a store-region request, both null unless set.
 */
package com.chaos.module_shop.order.model

data class BeforeSubmitBody(
    var createOrderDuplicateCheckReq: CreateOrderDuplicateCheckReq? = null,
    var storeRegionReqDTO: StoreRegionReqDTO? = null
)

/*
 * Holds one order's store, merchant, business line, order number and three Price amounts.
 */
package com.chaos.module_common_business.model

/**
 * The two pay amounts are var, so they can be replaced after construction; the other fields
 * cannot.
 */
data class SearchOrderBean(val storeId: String?,
                           val merchantNo: String?,
                           val businessLine: String?,
                           var payDiscountAmount: Price?,
                           var payActualPayAmount: Price?,
                           val aggregateOrderNo: String?,
                           val totalPayableAmount: Price?)

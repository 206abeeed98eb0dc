/*
 * Wraps a list of orders as a single object with one field.
 */
package com.chaos.module_shop.order.model

data class OrderBeanList(val list: List<OrderBean>)

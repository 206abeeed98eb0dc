/*
 * Single-field wrapper around a non-null SalesStaus status value.
 */
package com.chaos.module_shop.store.model

data class GoodsSaleStatus(val status: SalesStaus)

/*
 * Holds a nullable list of SalesclerkBean entries; unlike them, it is not Serializable.
 */
package com.chaos.module_coolcash.merchant.store.model

data class SalesclerkListRes(
    val list:List<SalesclerkBean>?=null
)

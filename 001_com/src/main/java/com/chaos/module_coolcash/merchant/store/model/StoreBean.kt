/*
 * Serializable store summary whose four fields, operatorCount included, are nullable Strings that
 * default to null.
 */
package com.chaos.module_coolcash.merchant.store.model

import java.io.Serializable

data class StoreBean(
    val id:String?=null,
    val storeNo:String?=null, //门店编号
    val storeName:String?=null, //门店名称
    val operatorCount:String?=null, //操作员数量
):Serializable

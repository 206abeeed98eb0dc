/*
 * Groups one order-level record of string fields and two nullable Boolean flags with a nullable
 * ArrayList of SaveOrderItemBean entries.
 */
package com.chaos.superapp.home.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable except vatRate, and amounts stay strings. Only merchantNo,
 * shopCartItemDTOS, checked, checkable, total and vatRate are var, so they can be reassigned after
 * construction.
 */
data class SaveOrderBean(
        var merchantNo: String?,
        val storeNo: String?,
        val createTime: String?,
        val currency: String?,
        val delState: String?,
        val id: String?,
        val merchantStoreStatus: String?,
        val packingFee: String?,
        var shopCartItemDTOS: ArrayList<SaveOrderItemBean>?,
        val storeId: String?,
        val storeNameI18n: String?,
        val totalProductMoney: String?,
        val updateTime: String?,
        val valueAddedTax: String?,
        val version: String?,
        var checked: Boolean?,
        var checkable: Boolean?,
        var total: String?,
        var vatRate: String
) : Serializable

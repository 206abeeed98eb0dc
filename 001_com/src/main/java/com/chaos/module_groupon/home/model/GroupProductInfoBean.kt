/*
 * Carries one groupon product for display: its code, names, store, distance, rating and price
 * text.
 */
package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.StoreName

import java.io.Serializable

/**
 * Every field is nullable, and the distance, score and both prices are kept as strings.
 */
data class GroupProductInfoBean(
    val code: String?,
    val productName:StoreName?,
    val storeNo:String?,
    val storeName:StoreName?,
    val distance:String?,
    val consumptionOrderCodeNum:String?,
    val score:String?,

    //价格
    val originalPrice: String?,
    val price: String?,
    val imagePath: String?,
) :
    Serializable

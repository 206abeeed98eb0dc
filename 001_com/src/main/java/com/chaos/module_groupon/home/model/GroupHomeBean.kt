/*
 * Holds one store's listing for the groupon home screen, covering names, scores, distance, status,
 * tags and promotions, and implements Serializable so it can be written as a whole object.
 */
package com.chaos.module_groupon.home.model

import com.chaos.module_groupon.merchant.model.StoreName

import java.io.Serializable

/**
 * Only the last five fields can be reassigned: productPromotions defaults to an empty list, and
 * speedDelivery is the only nullable field.
 */
data class GroupHomeBean(
    val businessScopes: BusinessScopes,
    val deliveryTime: Int,
    val distance: Double,
    val logo: String,
    val photo: String,
    val reviewCount: Int,
    val reviewScore: Double,
    val storeName: StoreName,
    val storeNo: String,
    val storeStatus: StoreStatus,
    val storeId: String,
    var productPromotions: List<String> = emptyList(),
    var new:Boolean,
    var speedDelivery:Boolean?,
    var ordered:String,
    var tags:String,
) :
    Serializable

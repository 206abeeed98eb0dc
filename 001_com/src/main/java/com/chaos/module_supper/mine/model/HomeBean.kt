/*
 * Store summary for listings: scopes, delivery time, distance, images, review stats, name, number
 * and status.
 */
package com.chaos.module_supper.mine.model

import java.io.Serializable

/**
 * Java serialization fails unless BusinessScopes, StoreName and StoreStatus are serializable too.
 */
data class HomeBean(
    val businessScopes: BusinessScopes,

    var businessScopesV2: List<String>,

    val deliveryTime: Int,
    val distance: Double,
    val logo: String,
    val photo: String,
    val reviewCount: Int,
    val reviewScore: Double,
    val storeName: StoreName,
    val storeNo: String,
    val storeStatus: StoreStatus,
    val storeId: String
): Serializable

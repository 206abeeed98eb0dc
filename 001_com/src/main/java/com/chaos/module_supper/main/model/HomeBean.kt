/*
 * Holds one store entry for the home list. Its Java serialization succeeds only if every nested
 * type, WorkTime included, is Serializable too.
 */
package com.chaos.module_supper.main.model

import com.chaos.module_common_business.model.WorkTime

import java.io.Serializable
import java.util.ArrayList

/**
 * productPromotions is the only parameter with a default, an empty ArrayList, so callers must pass
 * every other field; speedDelivery and nextServiceTime may be null.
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
        val storeId: String,
        val promotions: List<Promotion>,
        var productPromotions: ArrayList<String> = ArrayList(),
        var new: Boolean,
        var speedDelivery: Boolean?,
        var ordered: String,
        var tags: String,
        var nextServiceTime: WorkTime?,
) : Serializable

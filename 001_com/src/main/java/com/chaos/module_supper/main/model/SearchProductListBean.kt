/*
 * Holds one store entry of a search result with its products, promotions, ratings and delivery
 * details, as a Serializable data class.
 */
package com.chaos.module_supper.main.model

import com.chaos.module_common_business.model.WorkTime
import java.io.Serializable

/**
 * Only productPromotions, checked and signatures have defaults (empty list, false, empty list), so
 * every other field must be passed, including nullable speedDelivery and nextServiceTime;
 * generated equals and copy cover all fields.
 */
data class SearchProductListBean(
    var businessScopesV2: List<String>,
    val deliveryFee: Any,
    val deliveryTime: String,
    val distance: Double,
    val logo: String,
    val merchantName: MerchantName,
    val merchantNo: String,
    val photo: String,
    val products: List<SearchStoreProductBean>,
    val requiredTime: String,
    val reviewCount: Int,
    val reviewScore: Double,
    val saleCount: Int,
    val storeId: String,
    val storeName: StoreName,
    val storeNo: String,
    val storeStatus: StoreStatus,
    val promotions: List<Promotion>,
    var productPromotions: ArrayList<String> = ArrayList(),
    var new: Boolean,
    var speedDelivery: Boolean?,
    var ordered: String,
    var checked: Boolean = false,
    var nextServiceTime: WorkTime?,
    var signatures: List<ActivityStoreProductBean> = emptyList(),
) : Serializable

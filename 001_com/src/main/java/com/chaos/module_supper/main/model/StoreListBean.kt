package com.chaos.module_supper.main.model

import com.chaos.module_common_business.model.WorkTime
import java.io.Serializable

/*
*  门店列表
*/
data class StoreListBean(
    val businessScopes: BusinessScopes,
    var businessScopesV2: List<String>,
    val deliveryFee: Any,
    val deliveryTime: String,
    val distance: Double,
    val logo: String,
    val merchantName: MerchantName,
    val merchantNo: String,
    val photo: String,
    val products: List<Product?>,
    val requiredTime: String,
    val reviewCount: Int,
    val reviewScore: Double,
    val saleCount: Int,
    val storeId: String,
    val storeName: StoreName,
    val storeNo: String,
    val storeStatus: StoreStatus,
    val promotions: List<Promotion?>,
    var productPromotions: ArrayList<String> = ArrayList(),
    var new: Boolean,
    var speedDelivery: Boolean?,//是否速递
    var ordered: String, //上次是否点过那个 Y/N
    var checked: Boolean = false,
    var nextServiceTime: WorkTime?, //门店休息时间
) : Serializable

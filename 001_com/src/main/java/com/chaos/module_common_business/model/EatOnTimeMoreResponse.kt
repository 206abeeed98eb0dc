/*
 * Models one response section: its id, images, business time and title, a list of Rel product
 * entries wrapped in BaseListData, and a list of StoreOperations. Rel reuses the ProductPromotion
 * type nested in EatOnTimeResponse.Rel. Its storeStatus is the only non-null field without a
 * default, so it must always be supplied, while every other field may be null.
 */
package com.chaos.module_common_business.model

import com.chaos.net_utils.net.BaseListData

/**
 *desc   : 准时吃更多响应类
 *
 */

data class EatOnTimeMoreResponse (
        var id : String?,
        var images :String?,
        var businessTime :String?,
        var rel :BaseListData<Rel>?,
        var title :String?,
        var l2ClassificationStoreOperations :List<StoreOperations>?
) {

    /**
     * fullOrderState 与 slowMealState 默认值均为 10
     */
    data class Rel(var deliveryFee :Price?,
                   var deliveryTime :String?,
                   var discountPrice :Price?,
                   var logo :String?,
                   var name :LanguageBean?,
                   var nextServiceTime : WorkTime?,
                   var photo :String?,
                   var productId :String?,
                   var productPromotion :EatOnTimeResponse.Rel.ProductPromotion?,
                   var reviewScore :String?,
                   var salePrice :Price?,
                   var sold :String?,
                   var speedDelivery:Boolean?,
                   var storeName :LanguageBean?,
                   var storeNo :String?,
                   val storeStatus: StoreStatus,
                   var fullOrderState : Int = 10,
                   var slowMealState : Int = 10)

    /**
     * Pairs a scope code with a name; both may be null, so readers must handle missing values.
     */
    data class StoreOperations (var scopeCode : String?,
                                var name :String?)
}

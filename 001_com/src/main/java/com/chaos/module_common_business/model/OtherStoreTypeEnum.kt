/*
 * Maps store categories (brand, new store, minimum delivery price) to their string codes.
 */
package com.chaos.module_common_business.model

enum class OtherStoreTypeEnum(val type: String) {
    BRAND("brand"),//品牌
    NEW_STORE("newStore"),//新店
    DELIVERY_FEE("deliveryFee")//起送价
}

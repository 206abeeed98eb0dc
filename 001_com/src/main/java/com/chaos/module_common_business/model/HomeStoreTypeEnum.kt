package com.chaos.module_common_business.model

/**
 * 店铺分类枚举
 */
enum class HomeStoreTypeEnum(val type:String) {
    /**
     * Each type string is a store category code; lookups must match these exact values.
     */
    NORMAL_STORE("ST0001"),// 普通店铺
    BRAND_STORE("ST0002"),// 品牌店铺
    CHINA_STORE("ST0003"),// 中国店铺
    CKA_STORE("ST0004")// cka店铺
}

package com.chaos.module_shop.store.model

/**
 * 商家类型
 */
enum class SellerType {
    /**
     * Constant names are matched as strings, so renaming one changes name() and valueOf() lookups.
     */
    parttime_seller,//兼职
    normal_seller//普通商家
}

/*
 * Lists four store roles, each given a Chinese label when built.
 */
package com.chaos.module_common_business.model

/**
 * 店铺分类
 */
enum class StoreType(storeType: String) {
    Micro_Store_Seller("微店_卖家"),
    Micro_Store_Buyer("微店_买家"),
    Supplier_Store_Seller("供应商_店铺_买家"),
    Supplier_Store_Buyer("供应商_店铺_普通用户");



}

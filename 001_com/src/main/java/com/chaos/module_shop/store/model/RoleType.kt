package com.chaos.module_shop.store.model

/**
 * The labels are bare constructor parameters, so no enum entry exposes them.
 */
enum class RoleType(role: String) {
    seller("卖家"),
    buyers("买家"),
    ordinary_user("普通用户")
    ;
}

package com.chaos.module_shop.main.model

/**
 * description: 购买方式
 *
 * @see BuyType.single              单独购买
 * @see BuyType.batch               批量购买
 */
enum class BuyType(type: String) {
    /**
     * The constructor label is not stored as a property, so only the constant name (batch, single)
     * is readable at runtime.
     */
    batch("批量购买"),
    single("单独购买")
}

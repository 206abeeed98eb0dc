package com.chaos.module_shop.common.model

/**
 * Each constant names one sort order for goods lists; DEFAULT applies no explicit sales, price or
 * date ordering.
 */
enum class Sort {
    /**
     * 默认排序
     */
    DEFAULT,

    /**
     * 销量升序
     */
    SALES_ASC,

    /**
     * 销量降序
     */
    SALES_DESC,

    /**
     * 价格升序
     */
    PRICE_ASC,
    /**
     * 价格降序
     */
    PRICE_DESC,

    /**
     * 按发布时间降序
     */
    DATE_DESC,

    /**
     * 按创建时间升序
     */
    RECENT_CREATE_ASC,

    /**
     * 按创建时间降序
     */
    RECENT_CREATE_DESC
}

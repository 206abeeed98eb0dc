package com.chaos.module_shop.more.model

import java.io.Serializable

/**
 * An order whose goods are still waiting for a review: the store it was bought from, the unified
 * order number that the review and detail pages open, and the goods lines.
 */
data class NotReviewedListBean(
    val unifiedOrderNo: String? = null,
    val storeInfo: StoreInfo? = null,
    val items: MutableList<GoodsItems>? = null
) : Serializable

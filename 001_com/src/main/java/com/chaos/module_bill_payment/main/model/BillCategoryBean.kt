package com.chaos.module_bill_payment.main.model

/**
 * @param id String id
 * @param createTime String 创建时间
 * @param updateTime String 更新时间
 */
data class BillCategoryBean(
    val id: String? = null,
    val billerProductParent: String? = null,
    val billerProductParentCode: String? = null,
    val billerProduct: String? = null,
    val billerProductCode: String? = null,
    val paymentCategory: String? = null,
    val paymentCategoryCode: String? = null,
    val paymentCategoryIcon: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
)

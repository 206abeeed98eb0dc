/*
 * Carries one page of review results: page-navigation counters and flags, the page's reviews, and
 * one store object.
 */
package com.chaos.superapp.home.model

/**
 * Unlike ProductReviewBean, this class is not Serializable.
 */
data class ProductReviewBeanForMyReview(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val list: List<ProductReviewBean>,
    val navigateFirstPage: Int,
    val navigateLastPage: Int,
    val navigatePages: Int,
    val navigatepageNums: List<Int>,
    val pageNum: Int,
    val pageSize: Int,
    val size: Int,
    val startRow: Int,
    val stores: StoreInfo,
)

/*
 * Describes one home-list banner: image, links, sort and title.
 */
package com.chaos.module_supper.main.model

/**
 * Every field except detailId is nullable, defaulting to empty or zero.
 */
data class HomeListBanner(
        val bannerUrl: String? = "",
        val jumpLink: String? = "",
        var sort: Int? = 0,
        var title: String? = "",
        val bannerNo: String? = "",
        val h5Link: String? = "",
        val detailId: String = "",
)

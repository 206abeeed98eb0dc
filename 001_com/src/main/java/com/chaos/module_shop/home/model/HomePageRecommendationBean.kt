package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * 首页推荐分类bean
 */
data class HomePageRecommendationBean(
    val name : String,
    val treePath : String,
    val parentId :Int,
    val id : String,
    val grade : Int
):Serializable

package com.chaos.module_shop.help.model

import com.chaos.module_shop.store.model.Price

import java.io.Serializable

/**
 * 砍价排行榜列表
 */
data class BargainRankLBean(
    val userName: String,    // 用户名
    val img: String?,       // 头像
    val date: String?,       // 创建时间
    val money: Price?        // 砍去的价格
) : Serializable

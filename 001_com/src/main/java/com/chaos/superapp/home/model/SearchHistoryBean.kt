package com.chaos.superapp.home.model

import java.io.Serializable

/**
 * keyword is a CharSequence, so Serializable only holds when the runtime value is itself
 * serializable.
 */
data class SearchHistoryBean(
    var keyword: CharSequence, //搜索内容
    var iconType: Int = 0 //historyItem中要展示的搜索记录图片，'0'表示 空，'1'表示 历史搜索记录，'2'表示 删除搜索记录标识，'3'表示 搜索结果展示
) : Serializable

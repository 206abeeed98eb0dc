package com.chaos.superapp.home.model

import java.io.Serializable

/**
 * description: 首页按钮Bean类
 */
data class HomeMenuBean(
        var name: String,
        var logoRes: Int,
        var type1: Int
): Serializable

package com.chaos.module_shop.help.model

import java.io.Serializable

/**
 *  助力图片
 */
class HelpActivityImageResponse(
    val image: String?,
) : Serializable

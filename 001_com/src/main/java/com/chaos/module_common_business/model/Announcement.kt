package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * 公告
 */
data class Announcement(
    val `en-US`: String ="",
    val `km-KH`: String ="",
    val `zh-CN`: String=""
): Serializable

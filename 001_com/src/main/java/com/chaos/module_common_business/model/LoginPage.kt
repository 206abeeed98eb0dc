package com.chaos.module_common_business.model

data class LoginPage(
    // 广告名称
    val adsName: String?,
    // 连接
    var links:List<String>?,
    // 广告类型 video:视频， picture:图片
    val fileType: String?,
    // 是否默认投放 true: 默认, false:不是默认
    val adsDefault: String?
){
    /**
     * Values to compare with fileType; these are plain vals, not const, so each is read through
     * the companion.
     */
    companion object {
        // 图片广告
        val FILETYPE_PICTURE      = "picture"
        // 视频广告
        val FILETYPE_VIDEO        = "video"
    }
}

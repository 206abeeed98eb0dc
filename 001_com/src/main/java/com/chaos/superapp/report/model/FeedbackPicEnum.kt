package com.chaos.superapp.report.model

/**
 * Description: 反馈图片itemtype
 */
enum class FeedbackPicEnum(val type: Int) {
    // 添加图片
    PHOTO_ADD(1),

    // 展示图片
    PHOTO_SHOW(2)
}

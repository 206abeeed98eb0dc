/*
 * Describes one queued popup: its id, priority grade (a higher number means higher priority), type
 * code, the page it belongs to and an optional payload, with grade and type constants in the
 * companion.
 */
package com.chaos.lib_common.popupqueue

/**
 * 弹窗bean
 */
data class PopupQueueBean(
    val id: String,
    var grade: Int = grade_low,
    //弹窗优先级(1-低 2-中 3-高 4-立即)
    var type: Int,
    //弹窗类型
    var pageName: String? = "",//弹窗所属页面，如果为空，则在任何页面都显示
    var datas: Any? = null//数据
) {
    companion object {
        const val grade_now = 4
        const val grade_hig = 3
        const val grade_mid = 2
        const val grade_low = 1

        const val type_home = 1
        const val type_king_kong = 2
        const val type_bottom_navigation_bar_guide = 3
        const val type_app_update = 4
        const val type_voice_call = 4
        const val type_video_call = 5

    }
}

package com.chaos.module_groupon.home.model

import java.io.Serializable

/**
 * 描述：首页高级筛选列表数据
 */
data class MenuBean(
    var name: String,
    var code: String,
    var selected: Boolean = false
):Serializable {
}

package com.chaos.module_supper.mine.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MinePageBean(
    var name: String,
    var value: String?,
    var defaultValue: String,
    var type: TYPE,
    var bNotShownLine: Boolean,
    var clickable: Boolean,
    var valueColor: String? = ""
) : MultiItemEntity {
    /**
     * Item view types are these ordinals, so reordering or inserting constants changes every view
     * type id.
     */
    enum class TYPE {
        HEAD,
        DATA,
        TAG
    }

    // The item view type is the position of the type in TYPE
    override fun getItemType(): Int {
        return type.ordinal
    }
}

/*
 * A list row whose TYPE value sets its item type for a multi-type adapter.
 */
package com.chaos.superapp.user.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MinePageBean(
    var name: String,
    var value: String?,
    var defaultValue:String,
    var type: TYPE,
    var bNotShownLine: Boolean,
    var clickable: Boolean,
) : MultiItemEntity {
    enum class TYPE {
        HEAD, DATA, TAG,
    }

    /**
     * The ordinal gives HEAD 0, DATA 1 and TAG 2, so reordering the constants changes these ids.
     */
    override fun getItemType(): Int = type.ordinal
}

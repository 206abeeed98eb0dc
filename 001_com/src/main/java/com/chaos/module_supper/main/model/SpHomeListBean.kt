/*
 * Holds one home-list entry's display fields and exposes itemTp as the MultiItemEntity item type,
 * so a multi-type adapter can choose each entry's layout.
 */
package com.chaos.module_supper.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SpHomeListBean(
    var url: String? = "", var des: String? = "", var price: String? = "", var originPrice: String? = "",
    var starPoint: String? = "", var discount: String? = "", var arriveType: String? = "", var freeDelivery: Boolean? = false,
    var merchantNo: String? = "",
    var itemTp: Int = 0
) : MultiItemEntity {
    override fun getItemType(): Int {
        return itemTp
    }


    /**
     * itemTp stays 0 until this or the constructor sets it.
     */
    fun setItemType(tp: Int) {
        itemTp = tp
    }
}

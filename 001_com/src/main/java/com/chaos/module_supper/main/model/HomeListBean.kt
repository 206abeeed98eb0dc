/*
 * Home list entry that a multi-item adapter lays out by the view type derived from businessType.
 */
package com.chaos.module_supper.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price

data class HomeListBean(
    val businessType: String? = "",
    val merchantNo: String? = "",
    val storeNo: String? = "",
    val viewAmount: Price?,
    val viewAmountDiscount: Price?,
    val viewDeliveryInfo: String? = "",
    val viewDiscount: String? = "",
    val viewImageUrl: String? = "",
    val viewName: String? = "",
    val extra: String? = "",
    val customerPrice: String?,
    var productId: String? = "",
    var itemTp: Int? = 0
) : MultiItemEntity {


    /**
     * Overwrites itemTp on each call: YumNow gives 1, TinhNow gives 0; other types keep the stored
     * value, so setItemType only sticks for those, and a null itemTp becomes 0.
     */
    override fun getItemType(): Int {
        if (businessType == "YumNow") {
            itemTp = 1
        } else if (businessType == "TinhNow") {
            itemTp = 0
        }
        return itemTp ?: 0
    }

    fun setItemType(tp: Int) {
        itemTp = tp
    }

}

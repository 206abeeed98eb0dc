/*
 * Holds one payment option row for the settlement list, with its display name, icon, checked
 * state, marketing keys, promotion rule and offline availability. getItemType lets a multi-type
 * list adapter choose a layout: the offline payment key maps to ITEMTYPE_OFFLINE and every other
 * key maps to ITEMTYPE_NORMAL.
 */
package com.chaos.module_common_business.cash

import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.PayPromotionRuleBean

/**
 * @des 结算支付选项bean
 **/
data class CashWayBean(
    var name: String = "",
    @DrawableRes var resourceId: Int = -1,
    var checked: Boolean = false,
    var key: Int? = 0,//支付方式key
    var marketing: ArrayList<String>? = null,//营销key
    var promotionRuleBean: PayPromotionRuleBean ?= null,
    var iconUrl: String? = null,
    var subTitle: Map<String, String>? = null,
    val subIconUrl: String? = null,
    var toolName: Map<String, String>? = null,
    var isShow: Boolean? = true,//是否展示
    val enableOffLine: Boolean? = true,
    val offLineMessage: String = "",
    var isPickUp : Boolean? = false
) : MultiItemEntity {
    companion object {
        const val ITEMTYPE_NORMAL = 1
        const val ITEMTYPE_OFFLINE = 2
    }

    /**
     * A null key never equals the offline constant, so it falls back to ITEMTYPE_NORMAL (1).
     */
    override fun getItemType(): Int = if (key == CashActivity.CASHWAY_OFFLINE) ITEMTYPE_OFFLINE else ITEMTYPE_NORMAL
}

/*
 * Holds one key/value row of goods info: label texts, icon flags, a click key, an activity message
 * and an optional detail bean. Only type has no default, so every construction must supply it.
 */
package com.chaos.module_shop.main.adapter

import com.chaos.module_shop.main.model.GoodsDetailBean

data class GoodsKeyValueBean(
    var keyName: String = "",
    var valueName: String = "",
    var valueWithLeftIcon: Boolean = false,
    var valueWithRightIcon: Boolean = false,
    var valueWithFreeShippingIcon: Boolean = false,
    var clickKey: Int = 0,
    var type: GoodsInfoType,
    var activityMsg: String = "",
    var goodsDetail: GoodsDetailBean? = null
)

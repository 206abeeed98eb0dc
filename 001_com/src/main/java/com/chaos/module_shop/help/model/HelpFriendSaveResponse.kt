package com.chaos.module_shop.help.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 *  助力
 */
data class HelpFriendSaveResponse(
    var bargainPrice: String? = null,//已帮忙的价格
    var bargainPriceMoney: Price? = null,
    var isBargain: String? = null,
    var isBargainSuccess: Boolean = false,
    var info: String? = null,
    val couponList: List<CouponListBean>?,
    val userMsgPrice: Price? = null,//起砍价格
    var helpCopywritingV2: String?,
    var userMsg: String?,
) : Serializable

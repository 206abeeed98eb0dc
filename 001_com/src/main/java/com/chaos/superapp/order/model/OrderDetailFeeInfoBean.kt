package com.chaos.superapp.order.model

import com.chaos.module_common_business.model.Price
import com.chaos.superapp.R

import java.util.ArrayList

/**
 * One row of the fee list. keyColor and valueColor hold color resource ids, not color values;
 * keySize and valueSize default to 14, and promotionType -1 is the default when none is set.
 */
data class OrderDetailFeeInfoBean(
    var key: String? = "",
    var value: String? = "",
    var subValue: String? = "",
    var desIconId: Int = 0,
    var expandIv: Boolean = false,
    var popStr: String? = "",
    var keyColor: Int =R.color.color_999999,
    var keyBold: Boolean = false,
    var valueColor: Int = R.color.color_333333,
    var keySize: Int = 14,
    var valueSize: Int = 14,
    var valueBold: Boolean = false,
    var gapTop: Boolean = false,
    var showBottomLine: Boolean = false,
    var showTopLine: Boolean = false,
    var promotionType:Int = -1,
    val packageFeeDetailList: ArrayList<Price>? = null
)

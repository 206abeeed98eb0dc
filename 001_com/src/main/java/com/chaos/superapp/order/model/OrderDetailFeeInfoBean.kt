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
) {
    /**
     * A fee row as the order detail's fee list builds it: name and value (with the price before a
     * discount struck through beside it), their colours, one text size and weight for both, the
     * promotion type of a discount row, and the parts of a packing fee.
     */
    constructor(
        feeName: String?,
        feeValue: String?,
        feeValueBefore: String? = "",
        feeNameColor: Int = R.color.color_999999,
        feeValueColor: Int = R.color.color_333333,
        textSize: Int = 14,
        isBold: Boolean = false,
        isHigh: Boolean = false,
        isDisplay: Boolean = false,
        marketingType: Int = -1,
        infoList: List<Price?>? = null
    ) : this(
        key = feeName, value = feeValue, subValue = feeValueBefore, expandIv = isDisplay,
        keyColor = feeNameColor, keyBold = isBold, valueColor = feeValueColor, keySize = textSize,
        valueSize = textSize, valueBold = isBold, gapTop = isHigh, promotionType = marketingType,
        packageFeeDetailList = infoList?.let { ArrayList(it.filterNotNull()) }
    )
}

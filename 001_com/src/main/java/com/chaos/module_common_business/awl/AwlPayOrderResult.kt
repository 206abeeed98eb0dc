/*
 * Holds a wallet payment's order numbers with its actual and total payable amounts as Price
 * values.
 */
package com.chaos.module_common_business.awl

import com.chaos.module_common_business.model.Price

data class AwlPayOrderResult(
    var bizOrderNo: String? = "",
    var outPayOrderNo: String? = "",
    var payOrderNo: String? = "",
    var actualPayAmount: Price,
    var totalPayableAmount: Price
)

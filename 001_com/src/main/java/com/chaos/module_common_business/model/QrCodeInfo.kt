/*
 * Serializable QR code record of name, number and status; all three are nullable with no defaults,
 * so each must be passed.
 */
package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StatusBean
import java.io.Serializable

data class QrCodeInfo(
    var codeName: String?,
    var codeNo: String?,
    var codeState: StatusBean?
): Serializable

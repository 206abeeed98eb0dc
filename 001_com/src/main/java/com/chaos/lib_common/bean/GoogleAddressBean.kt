/*
 * Serializable list of PredictionBean entries together with a status string.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class GoogleAddressBean(
    var predictions: List<PredictionBean>,
    var status: String
) : Serializable

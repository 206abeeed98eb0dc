/*
 * Price parts are held as strings that all default to empty, and only amount can be reassigned.
 */
package com.chaos.lib_common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Price(
    var amount: String = "",
    val cent: String = "",
    val centFactor: String ="",
    val currency: String =""
) : Serializable {
}

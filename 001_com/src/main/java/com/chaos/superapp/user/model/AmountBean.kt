/*
 * Serializable money value held as four strings, each defaulting to empty.
 */
package com.chaos.superapp.user.model

import java.io.Serializable

data class AmountBean(
    var cy: String = "",
    var amt: String = "",
    var currency: String = "",
    var amount: String = "") : Serializable

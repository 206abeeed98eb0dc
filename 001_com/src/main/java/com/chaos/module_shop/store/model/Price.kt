/*
 * A Serializable money value whose fields all default to empty strings, so it can be built with no
 * arguments.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

data class Price(
    var amount: String = "",
    var cent: String = "",
    var centFactor: String = "",
    var currency: String = ""
): Serializable

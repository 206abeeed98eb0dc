/*
 * Serializable money value whose fields are all strings defaulting to empty, giving a no-argument
 * constructor.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class Price(
    var amount: String = "",
    var cent: String = "",
    var centFactor: String = "",
    var currency: String = "",
    var md5: String = "",
    var rsa: String = "",
) : Serializable

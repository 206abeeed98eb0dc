/*
 * Serializable holder pairing an update item with a merchant cart; each field defaults to a
 * freshly constructed instance.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class CountUpdateBean(
    var updateItem:SubCountUpdateBean = SubCountUpdateBean(),
    var merchantCart:CartBean = CartBean()
) : Serializable

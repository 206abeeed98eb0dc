/*
 * Pairs an error string, empty by default, with a mutable list of Re results.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class StoreInfo(
    val err: String = "",
    val res: MutableList<Re>
) : Serializable

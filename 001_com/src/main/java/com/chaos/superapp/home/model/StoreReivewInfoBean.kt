/*
 * Holds num, rate, score and storeNo, all as non-null strings.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class StoreReivewInfoBean(
    val num: String,
    val rate: String,
    val score: String,
    val storeNo: String
) : Serializable

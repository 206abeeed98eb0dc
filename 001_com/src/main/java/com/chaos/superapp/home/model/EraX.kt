/*
 * Same shape as Era: an immutable, serializable single Int hash.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class EraX(
    val hash: Int
):Serializable

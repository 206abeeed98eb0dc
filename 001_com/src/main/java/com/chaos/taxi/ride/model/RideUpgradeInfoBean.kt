/*
 * Serializable holder for two optional strings, a URL and tip text.
 */
package com.chaos.taxi.ride.model

import java.io.Serializable

/**
 * Both fields default to null, so it can be built with no arguments.
 */
data class RideUpgradeInfoBean(
    val prcUrl: String? = null,
    val tip: String? = null
): Serializable

/*
 * Holds two optional banners: one for threshold not met, one for threshold reached.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class EarnPointBannerBean(

    var thresholdNotMet: EarnPointBanner? = null,

    var reachThreshold: EarnPointBanner? = null
) : Serializable

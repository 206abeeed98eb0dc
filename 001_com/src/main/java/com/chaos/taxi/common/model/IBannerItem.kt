/*
 * Lets each banner entry report an integer view type through bannerViewType.
 */
package com.chaos.taxi.common.model

interface IBannerItem {
    fun bannerViewType(): Int
}

/*
 * Shipping details where both lists are required non-null, while the video and three text fields
 * may be null.
 */
package com.chaos.module_shop.main.model

data class ShipInfoResponse(
    val areaFreightDeclar: List<AreaFreightDeclar>,
    val overseaImage: List<String>,
    val overseaVideo: OverseaVideo?,
    val departTxt: String?,
    val interShippingTxt: String?,
    val arriveTxt: String?
)

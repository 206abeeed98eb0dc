/*
 * Holds a car's description as optional strings plus a model id, and is Serializable; carIcon
 * turns that id into a bundled image resource.
 */
package com.chaos.taxi.ride.model

import com.chaos.taxi.R
import java.io.Serializable

data class CarInfoBean(
    val carBrandName: String? = null,
    val carModelName: String? = null,
    val otherBrand: String? = null,
    val colorName: String? = null,
    val carNo: String? = null,
    val carPic: String? = null,
    val carCreateTime: String? = null,
    val remark: String? = null,
    val carModelId: Int? = null,
) : Serializable {

    val carIcon : Int?
        get() {
            // Computed on each read: ids 40 and 44 share one icon, and a null or any other id
            // gives null, so callers need their own fallback.
            return when (carModelId) {
                38 -> R.mipmap.ic_taxi_cart_01
                39 -> R.mipmap.ic_taxi_cart_02
                40 -> R.mipmap.ic_taxi_cart_03
                44 -> R.mipmap.ic_taxi_cart_03
                else -> null
            }
        }
}

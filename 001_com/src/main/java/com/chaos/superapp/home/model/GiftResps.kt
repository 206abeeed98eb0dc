/*
 * Serializable gift record in which every field is a nullable, mutable string, so any field may be
 * absent.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class GiftResps(
        var activityId: String?,
        var giftId: String?,
        var giftName: String?,
        var quantity: String?,
        var imagePath: String?
) : Serializable
